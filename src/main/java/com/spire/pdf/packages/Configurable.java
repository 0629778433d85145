package com.spire.pdf.packages;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER, ElementType.CONSTRUCTOR})
public @interface Configurable {
    double scale() default 0.0;
    byte level() default 0;
    char marker() default '\u0000';
    boolean enabled() default false;
    int count() default 0;
    float weight() default 0.0F;
    Class type() default Object.class;
    long offset() default 0L;
    short priority() default 0;
    String label() default "";
}

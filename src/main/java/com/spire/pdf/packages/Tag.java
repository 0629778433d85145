/*
 * Runtime-visible annotation for methods, types and constructors, carrying an on/off flag (off by
 * default) and an integer priority (zero by default).
 */
package com.spire.pdf.packages;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE, ElementType.CONSTRUCTOR})
public @interface Tag {
    boolean enabled() default false;

    int priority() default 0;
}

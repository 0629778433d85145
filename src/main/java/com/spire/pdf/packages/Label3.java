/*
 * Declares an annotation that is kept at runtime for reflection, can mark methods, types and
 * constructors, and carries one optional string value.
 */
package com.spire.pdf.packages;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE, ElementType.CONSTRUCTOR})
public @interface Label3
{
    String value() default "";
}

/*
 * A runtime-visible annotation for methods, types and constructors that carries one Class value,
 * which is Object.class when not given.
 */
package com.spire.pdf.packages;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.METHOD, ElementType.TYPE, ElementType.CONSTRUCTOR})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface TypeRef
{
    Class type() default Object.class;
}

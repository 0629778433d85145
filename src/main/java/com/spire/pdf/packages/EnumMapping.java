package com.spire.pdf.packages;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Says that an int property holds a value of the given enumeration, so that
 * the serializer reads and writes it by the enumeration's names.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface EnumMapping {
    /** How the value maps to the enumeration (0, by the constant's value). */
    int kind() default 0;

    /** The enumeration. */
    Class<?> type();
}

package com.spire.pdf.packages;

import java.lang.annotation.Documented;

/**
 * How a property of a value shows where the value's properties are listed: a property marked
 * not visible is left out of such a list.
 */
@Documented
public @interface PropertyOption {
    boolean visible() default true;
}

package com.spire.pdf.packages;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a method or constructor parameter.
 */
@Target(ElementType.PARAMETER)
public @interface ParameterMarker {
}

package com.spire.pdf.packages;

/**
 * Marks the constructor of an array accessor that {@link ArrayAccessor} makes for itself.
 */
public class ArrayAccessors {
}

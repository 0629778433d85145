package com.spire.pdf.packages;

/**
 * The kind of geometric value that a {@link ValueBase} holds: a point, a rectangle, a size,
 * a single number or a matrix.
 */
public enum BoundsConstants {
    POINT,
    RECTANGLE,
    FLOAT_SIZE,
    DEFAULT_BOUNDS,
    DEFAULT_SIZE,
    FLOAT_KIND,
    DEFAULT
}

package com.spire.pdf.packages;

/**
 * The width of a border line named in a style sheet: thin, medium or thick, or the default.
 */
public enum ShapeKind2 {
    DEFAULT,
    THIN,
    MEDIUM,
    THICK
}

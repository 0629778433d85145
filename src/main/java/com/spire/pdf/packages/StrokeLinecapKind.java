package com.spire.pdf.packages;

/**
 * The SVG stroke-linecap values: the shape drawn at the open ends of a stroked path.
 */
public enum StrokeLinecapKind {
    Butt, Round, Square
}

package com.spire.pdf.packages;

/**
 * The SVG stroke-linejoin values: the shape drawn where two segments of a stroked path meet.
 */
public enum StrokeLinejoinKind {
    Miter, Round, Bevel
}

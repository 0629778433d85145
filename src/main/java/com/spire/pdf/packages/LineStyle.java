package com.spire.pdf.packages;

/** The styles a text decoration line is drawn in. */
public enum LineStyle {
    SOLID,
    DOUBLE,
    DOTTED,
    DASHED,
    WAVY
}

package com.spire.pdf.packages;

/**
 * How a style sheet aligns text in its box.
 */
public enum TextAlign {
    Left,
    Center,
    Right,
    Justify,
    Top,
    Bottom
}

package com.spire.pdf.packages;

/**
 * A metafile record that carries a point of two whole numbers, such as a scale or an offset.
 */
public class ScaleOperand {
    public Point7 scale;
}

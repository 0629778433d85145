package com.spire.pdf.packages;

/**
 * A metafile record that carries a rectangle.
 */
public class RectOperand {
    public IntRect bounds;
}

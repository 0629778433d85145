package com.spire.pdf.packages;

/**
 * A metafile record that carries the rectangle a clip is set to.
 */
public class ClipRectOperand {
    public IntRect bounds;
}

package com.spire.pdf;

/**
 * The dimension a split or blinds transition moves in.
 */
public enum PdfTransitionDimension {
    Horizontal,
    Vertical
}

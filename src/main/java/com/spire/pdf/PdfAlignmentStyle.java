package com.spire.pdf;

/**
 * Where an item is placed in its box: one of nine positions.
 */
public enum PdfAlignmentStyle {
    TopLeft, TopCenter, TopRight, MiddleLeft, MiddleCenter, MiddleRight, BottomLeft, BottomCenter, BottomRight
}

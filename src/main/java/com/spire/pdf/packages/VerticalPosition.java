package com.spire.pdf.packages;

/**
 * Where a form item stands vertically in its box.
 */
public enum VerticalPosition {
    Top,
    Middle,
    Bottom
}

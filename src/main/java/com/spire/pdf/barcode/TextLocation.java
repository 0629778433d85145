package com.spire.pdf.barcode;

/**
 * Where a barcode shows its text.
 */
public enum TextLocation {
    None,
    Top,
    Bottom
}

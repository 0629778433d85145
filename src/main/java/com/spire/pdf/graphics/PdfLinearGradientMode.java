package com.spire.pdf.graphics;

/**
 * The direction of a linear gradient.
 */
public enum PdfLinearGradientMode {
    Horizontal
}

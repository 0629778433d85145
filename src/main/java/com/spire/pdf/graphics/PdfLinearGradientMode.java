package com.spire.pdf.graphics;

/**
 * The direction of a linear gradient.
 */
public enum PdfLinearGradientMode {
    Horizontal,
    Vertical,
    Forward_Diagonal,
    Backward_Diagonal
}

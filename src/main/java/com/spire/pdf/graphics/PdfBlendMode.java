package com.spire.pdf.graphics;

/**
 * How painted colours are blended with the backdrop.
 */
public enum PdfBlendMode {
    Normal, Multiply
}

package com.spire.pdf.graphics;

/**
 * The vertical alignment of text in its box.
 */
public enum PdfVerticalAlignment {
    Top, Middle, Bottom
}

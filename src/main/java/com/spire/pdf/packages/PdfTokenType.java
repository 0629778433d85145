package com.spire.pdf.packages;

/**
 * The kinds of token read from PDF content.
 */
public enum PdfTokenType {
    Delimiter, Integer
}

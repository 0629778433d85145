package com.spire.pdf.graphics;

/**
 * Where text may be broken to wrap it: nowhere, between words, or between any characters.
 */
public enum PdfWordWrapType {
    None, Word, Character
}

package com.spire.pdf;

/**
 * The style of page numbers: none, decimal, Roman numerals or Latin letters, in lower or upper
 * case.
 */
public enum PdfNumberStyle {
    None,
    Numeric,
    LowerLatin,
    LowerRoman,
    UpperLatin,
    UpperRoman
}

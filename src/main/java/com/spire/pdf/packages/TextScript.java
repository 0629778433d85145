package com.spire.pdf.packages;

/**
 * The writing systems that a fallback font is chosen for.
 */
public enum TextScript {
    CJK,
    Arabic,
    Thai,
    Devanagari,
    Tamil,
    Telugu,
    Tibetan,
    Mongolian,
    Ethiopic,
    Syriac,
    Thaana,
    Armenian,
    Georgian,
    Superscript,
    Subscript,
    Lao,
    Khmer,
    ThaiMarks,
    Hiragana,
    Katakana,
    Yi,
    Cherokee,
    Syllabic,
    Jamo,
    Fullwidth,
    Bengali,
    Gujarati,
    Kannada,
    Malayalam,
    Oriya,
    Sinhala,
    Hangul
}

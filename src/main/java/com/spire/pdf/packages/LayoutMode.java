package com.spire.pdf.packages;

/**
 * How text layout arranges what it reads.
 */
public enum LayoutMode {
    DEFAULT, STRUCTURED, FLAT, JUSTIFY, SPACED, WORDS, LINES, MODE_A, MODE_B
}

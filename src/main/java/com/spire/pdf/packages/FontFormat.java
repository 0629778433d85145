package com.spire.pdf.packages;

/**
 * The kinds of font program.
 */
public enum FontFormat {
    DEFAULT, TRUE_TYPE
}

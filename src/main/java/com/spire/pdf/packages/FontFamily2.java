package com.spire.pdf.packages;

/**
 * The general classes of font family.
 */
public enum FontFamily2 {
    PICTORIAL, SERIF, SANS_SERIF, SCRIPT, DECORATIVE, UNKNOWN
}

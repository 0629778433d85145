package com.spire.pdf.packages;

/**
 * The variants a font can be drawn in.
 */
public enum FontVariant {
    Normal, SMALL_CAPS
}

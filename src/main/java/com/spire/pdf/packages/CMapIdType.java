package com.spire.pdf.packages;

/**
 * The kinds of character map a font's cmap table holds.
 */
public enum CMapIdType {
    Symbol,
    Unicode,
    OtherTypes
}

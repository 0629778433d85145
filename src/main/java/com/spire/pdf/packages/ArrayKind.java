package com.spire.pdf.packages;

/**
 * The kinds of XMP array a property holds: an unordered bag or an ordered sequence.
 */
public enum ArrayKind {
    BAG,
    SEQ
}

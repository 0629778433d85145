package com.spire.pdf.packages;

/**
 * The kind of XMP array a typed property holds: unknown, an unordered bag or an ordered sequence.
 */
public enum BTa {
    Unknown,
    BAG,
    SEQ
}

package com.spire.pdf.packages;

/**
 * The values a padding mode of a style sheet is given, read by {@link PaddingMode2Converter}; normal is the default.
 */
public enum PaddingMode2 {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }
}

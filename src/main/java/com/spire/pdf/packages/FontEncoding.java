package com.spire.pdf.packages;

/**
 * Which encoding a glyph lookup goes through, the font's own, the standard one or the document's.
 */
public enum FontEncoding {
    DEFAULT, ENCODED, BUILT_IN, STANDARD;

    /** The number the encoding stands under: its place in this list. */
    public int getValue() {
        return ordinal();
    }
}

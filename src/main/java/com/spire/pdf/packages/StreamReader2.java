package com.spire.pdf.packages;

/**
 * The colour space of a JPEG image's samples: unknown, grey, RGB or CMYK.
 */
public enum StreamReader2 {
    Unknown,
    Gray,
    RGB,
    CMYK;

    public int getValue() {
        return ordinal();
    }

    /**
     * Returns the colour space with the given value (its position above), or Unknown for any
     * other.
     */
    public static StreamReader2 fromValue(int value) {
        StreamReader2[] spaces = values();
        return value >= 0 && value < spaces.length ? spaces[value] : Unknown;
    }
}

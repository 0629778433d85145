package com.spire.pdf.packages;

/**
 * The kind of a PNG chunk, and with it where the chunk may stand in the file (PNG specification,
 * 5.6): before PLTE and IDAT (VALUE_NODE: sBIT, sRGB), before IDAT (VALUE, SIZE), after PLTE and
 * before IDAT (INT_ARRAY: tRNS, hIST), or anywhere (the text, time and unknown chunks); NA for the
 * critical chunks, which stand in places of their own.
 */
public enum ObjectType2 {
    VALUE,
    STRING,
    INFO,
    NA,
    BINARY,
    VALUE_NODE,
    SIZE,
    INT_ARRAY;

    /** Whether the chunk goes before PLTE (and so before IDAT too). */
    public boolean isFixed() {
        return this == VALUE_NODE;
    }

    /** Whether the chunk goes before IDAT. */
    public boolean isRange() {
        return this == VALUE_NODE || this == VALUE || this == SIZE || this == INT_ARRAY;
    }

    /** Whether the chunk goes after PLTE. */
    public boolean isWide() {
        return this == INT_ARRAY;
    }
}

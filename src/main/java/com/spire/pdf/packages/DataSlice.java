package com.spire.pdf.packages;

/**
 * A signed 2.14 fixed-point number of a glyph's data, as a composite glyph gives its scales:
 * two bytes, the top two bits the integer part and the other fourteen the fraction.
 */
public class DataSlice {
    private final short raw;

    public DataSlice(short raw) {
        this.raw = raw;
    }

    public static double toDouble(DataSlice value) {
        return value.raw / 16384.0;
    }
}

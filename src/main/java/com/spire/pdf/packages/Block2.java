package com.spire.pdf.packages;

/**
 * The 64 coefficients of one 8 by 8 JPEG block, in zig-zag order, as 16-bit values. The static
 * lookups return the library's hidden strings as they are: they stay hidden.
 */
public class Block2 {
    private final short[] values = new short[64];

    public short[] getShortValues() {
        return values;
    }

    public short[] getValues() {
        return values;
    }

    public short[] getCoefficients() {
        return values;
    }

    public short getCoefficient(int index) {
        return getCoefficients()[index];
    }

    public short[] getData() {
        return values;
    }

    /** Copies the coefficients in, as many as the block holds. */
    public void setData(short[] data) {
        System.arraycopy(data, 0, values, 0, Math.min(data.length, values.length));
    }

    public void setValue(int index, short value) {
        values[index] = value;
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String decodeText(String text) {
        return text;
    }

    public static String unmask(String text) {
        return text;
    }
}

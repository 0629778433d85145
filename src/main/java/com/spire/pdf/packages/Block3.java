package com.spire.pdf.packages;

/**
 * The 64 coefficients of one 8 by 8 block of a JPEG component, as 16-bit values. The static
 * lookups return the library's hidden strings as they are: they stay hidden.
 */
public class Block3 {
    public final short[] coefficients = new short[64];

    public short get(int index) {
        return coefficients[index];
    }

    public short getCoefficient(int index) {
        return coefficients[index];
    }

    public short getValue(int index) {
        return coefficients[index];
    }

    public void set(int index, short value) {
        coefficients[index] = value;
    }

    public void setCoefficient(int index, short value) {
        coefficients[index] = value;
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }
}

package com.spire.pdf.packages;

/**
 * One code of the CCITT fax coding: the code's bits (value, written from its highest of
 * length bits), and for a run-length code the run of pixels it stands for.
 */
public class BitCode {
    private int value;
    private int length;
    private int runLength;

    public BitCode() {
    }

    public BitCode(int runLength, int value, int length) {
        this.runLength = runLength;
        this.value = value;
        this.length = length;
    }

    /**
     * The code at index in a table that holds three ints a code: the run length, the code's
     * value and its length in bits.
     */
    public static BitCode lookup(int[] table, int index) {
        int at = index * 3;
        return new BitCode(table[at], table[at + 1], table[at + 2]);
    }

    /** The pass mode code, 0001. */
    public static BitCode passCode() {
        return new BitCode(0, 1, 4);
    }

    /** The horizontal mode code, 001. */
    public static BitCode horizontalCode() {
        return new BitCode(0, 1, 3);
    }

    /**
     * The vertical mode code for a changing element that stands diff (-3 to 3) pixels left of
     * its reference element on the row above (a negative diff: to its right).
     */
    public static BitCode verticalCode(int diff) {
        switch (diff) {
            case 0:
                return new BitCode(0, 1, 1);
            case -1:
                return new BitCode(0, 3, 3);
            case -2:
                return new BitCode(0, 3, 6);
            case -3:
                return new BitCode(0, 3, 7);
            case 1:
                return new BitCode(0, 2, 3);
            case 2:
                return new BitCode(0, 2, 6);
            case 3:
                return new BitCode(0, 2, 7);
            default:
                throw new IllegalArgumentException(String.valueOf(diff));
        }
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    /** The number of bits of the code. */
    public int getBitCount() {
        return length;
    }

    /** The run of pixels that the code stands for. */
    public int getBitLength() {
        return runLength;
    }
}

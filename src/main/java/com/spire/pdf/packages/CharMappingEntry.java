package com.spire.pdf.packages;

/**
 * An entry of a character mapping table: a range of character codes written with a given number
 * of hexadecimal digits, and the character the range maps to.
 */
public class CharMappingEntry {

    private final int low;

    private final int high;

    private final char ch;

    private final int length;

    /**
     * Creates the entry.
     *
     * @param low the first code of the range
     * @param high the last code of the range
     * @param ch the character the range maps to
     * @param length the number of hexadecimal digits the codes are written with
     */
    public CharMappingEntry(int low, int high, char ch, int length) {
        this.low = Math.min(low, high);
        this.high = Math.max(low, high);
        this.ch = ch;
        this.length = length;
    }

    /** Whether the code, written with the given number of digits, falls in the range. */
    public boolean matches(int code, int length) {
        return length == this.length && code >= low && code <= high;
    }

    /** The character the range maps to. */
    public char getChar() {
        return ch;
    }
}

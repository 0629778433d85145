package com.spire.pdf.packages;

/**
 * One pair of a range specification: a character set (by its code) and the length that
 * applies to it.
 */
public class RangeItem {
    private final int characterSet;
    private final int length;

    public RangeItem(int characterSet, int length) {
        this.characterSet = characterSet;
        this.length = length;
    }

    /** The pair as the specification writes it: the set, then the length. */
    @Override
    public String toString() {
        return characterSet + " " + length;
    }
}

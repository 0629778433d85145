package com.spire.pdf.packages;

/**
 * Characters that a component of a composite font leaves to the fonts after it: the ranges
 * first to last, both included, as pairs.
 */
public class CharRange {

    private final int[] bounds;

    /** The ranges as pairs of first and last character. */
    public CharRange(int[] bounds) {
        this.bounds = bounds;
    }

    public boolean contains(char c) {
        for (int i = 0; i + 1 < this.bounds.length; i += 2) {
            if (c >= this.bounds[i] && c <= this.bounds[i + 1]) {
                return true;
            }
        }
        return false;
    }
}

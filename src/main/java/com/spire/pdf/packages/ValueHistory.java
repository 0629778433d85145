package com.spire.pdf.packages;

/**
 * The state a JPEG Huffman decoder carries from block to block: the last DC value of each
 * component of the scan (at most four), from which the next block's DC difference is counted.
 * A restart marker sets the values back to zero.
 */
public class ValueHistory {

    private static final int MAX_COMPONENTS_IN_SCAN = 4;

    public final int[] counts = new int[MAX_COMPONENTS_IN_SCAN];

    /** A state holding the given one's values, or zeros when none is given. */
    public ValueHistory(ValueHistory other) {
        if (other != null) {
            copyFrom(other);
        }
    }

    public void copyFrom(ValueHistory other) {
        System.arraycopy(other.counts, 0, this.counts, 0, MAX_COMPONENTS_IN_SCAN);
    }
}

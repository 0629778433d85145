package com.spire.pdf.packages;

/**
 * A run of data given by its start offset and its length.
 */
public class DataRange {

    private final int start;
    private final int length;

    public DataRange(int start, int length) {
        this.start = start;
        this.length = length;
    }

    public int getStart() {
        return this.start;
    }

    public int getLength() {
        return this.length;
    }

    /** The offset just past the run. */
    public int getEnd() {
        return this.start + this.length;
    }
}

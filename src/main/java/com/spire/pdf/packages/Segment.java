package com.spire.pdf.packages;

/**
 * A run of consecutive items of a longer sequence (glyphs of a text, parts of a clip), known by
 * how many items it holds.
 */
public class Segment {
    private final int length;

    public Segment(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    /** The number of items, as a collection gives it. */
    public int size() {
        return length;
    }
}

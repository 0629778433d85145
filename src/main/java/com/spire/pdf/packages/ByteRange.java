package com.spire.pdf.packages;

/**
 * A range of byte positions, from start up to end.
 */
public class ByteRange {
    private int start;
    private int end;

    public ByteRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}

/*
 * Holds a start and an end index as plain settable ints; nothing checks that start does not exceed
 * end.
 */
package com.spire.pdf.packages;

public class Span implements GlyphContext {
    private int end;
    private int start;

    public Span(int start, int end){
        this.setStart(start);
        this.setEnd(end);
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getEnd() {
        return this.end;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStart() {
        return this.start;
    }
}

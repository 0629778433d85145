/*
 * Represents a one-dimensional span as a start and a length that may not be negative. Both the
 * constructor and setLength reject a negative length. union joins two overlapping spans into the
 * smallest span that covers both, and overlaps decides overlap by comparing rectangle forms of the
 * spans.
 */
package com.spire.pdf.packages;

public class Interval {
    private float length;
    private float start;

    /**
     * Leaves start and length at zero.
     */
    public Interval() {
    }

    public Interval(float start, float length) {
        if (length < 0.0f) {
            throw new IllegalArgumentException(StringAccumulator.decodeText("") + length);
        }
        setStart(start);
        setLength(length);
    }

    public static Interval union(Interval interval1, Interval interval2) {
        // Both spans must be non-null and must overlap, as decided by overlaps, or an exception is
        // thrown before anything is built.
        if (interval1 == null) {
            throw new NullPointerException(StringAccumulator.decodeText(""));
        }
        if (interval2 == null) {
            throw new NullPointerException(ParserState.decode(""));
        }
        if (!interval1.overlaps(interval2)) {
            throw new IllegalArgumentException(StringAccumulator.decodeText(""));
        }
        Interval interval = new Interval();
        float min = Math.min(interval1.getStart(), interval2.getStart());
        interval.setStart(min);
        // The end is the larger of the two start-plus-length sums. For example, [start 2, length
        // 3] and [start 4, length 5] give start 2 and length max(5, 9) - 2 = 7.
        interval.setLength(Math.max(interval1.getStart() + interval1.getLength(), interval2.getStart() + interval2.getLength()) - min);
        return interval;
    }

    public float getLength() {
        return this.length;
    }

    public void setLength(float length) {
        if (length < 0.0f) {
            throw new IllegalArgumentException(ParserState.decode("") + length);
        }
        this.length = length;
    }

    public float getStart() {
        return this.start;
    }

    public void setStart(float start) {
        this.start = start;
    }

    public boolean overlaps(Interval interval) {
        if (interval == null) {
            throw new NullPointerException(ParserState.decode(""));
        }
        // Each span becomes a PdfRectangle2 whose first and third arguments are fixed. The result
        // therefore depends only on how intersects treats the two starts and lengths.
        return new PdfRectangle2(0.0f, getStart(), 1.0f, getLength()).intersects(new PdfRectangle2(0.0f, interval.getStart(), 1.0f, interval.getLength()));
    }
}

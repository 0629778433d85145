package com.spire.pdf.packages;

/**
 * A band of a table grid along one axis: where it starts, where it ends and
 * how wide it is.
 */
public class GridSpan {
    private final float start;
    private final float end;
    private final float size;

    public GridSpan(float start, float end, float size) {
        this.start = start;
        this.end = end;
        this.size = size;
    }

    public float getStart() {
        return this.start;
    }

    public float getEnd() {
        return this.end;
    }

    public float getSize() {
        return this.size;
    }
}

package com.spire.pdf.packages;

/**
 * A point of a metafile drawing, in whole device units.
 */
public class Vertex {
    public int x;
    public int y;

    public Vertex(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** Moves the point to the given place. */
    public void moveTo(int x, int y) {
        this.x = x;
        this.y = y;
    }
}

package com.spire.pdf.packages;

/**
 * The close of a figure of a glyph's outline: the line back to the point the figure started at.
 */
public class ClipPath {
    private final double x;
    private final double y;

    public ClipPath(double x, double y) {
        this.x = x;
        this.y = y;
    }
}

package com.spire.pdf.packages;

/** A figure of a drawn path: its segments in order, and whether the figure is closed. */
public class PathFigure extends PdfContentNode {
    private final boolean closed;

    public PathFigure(boolean closed) {
        this.closed = closed;
    }

    public boolean isClosed() {
        return this.closed;
    }
}

package com.spire.pdf.packages;

/**
 * Access to a run of image samples: where it starts and how long it is, the blocks of samples it
 * yields for a range, and the point at a given position. A wrapper hands these on to the access
 * it wraps.
 */
public interface StreamAccess {
    int getOffset();

    int getLength();

    Block process(int start, int count, int branch, Point markup, Block context);

    Block processAlt(int start, int count, int branch, Point markup, Block context);

    Point getPoint(int x, int y);
}

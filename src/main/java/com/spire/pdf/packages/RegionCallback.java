package com.spire.pdf.packages;

/**
 * Receives each region of pixels that a pass hands on: its bounds, its
 * dimensions, its stride and its origin.
 */
public interface RegionCallback {
    void dispatch(Rectangle aabb, int[] dims, IntPoint4 stride, IntPoint4 origin);
}

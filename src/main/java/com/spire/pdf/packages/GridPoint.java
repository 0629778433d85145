package com.spire.pdf.packages;

/**
 * A corner of a contour grid cell: where it is and the value sampled there.
 */
public class GridPoint {
    public float x;
    public float y;
    public float value;
}

package com.spire.pdf.packages;

/**
 * A corner of a contour grid cell: where it is and the value sampled there.
 */
public class GridPoint {
    public float x;
    public float y;
    public float value;

    /** The corner at the point, with the value sampled there; the painter is the grid's owner. */
    public GridPoint(ContourPainter owner, Point4 point, float value) {
        this.x = point.getX();
        this.y = point.getY();
        this.value = value;
    }
}

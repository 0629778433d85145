package com.spire.pdf.packages;

/**
 * Distances in the plane that the curve flattening measures.
 */
public final class PerspectiveContext {

    private PerspectiveContext() {
    }

    /** The square of the distance from the point (px, py) to the segment from (x1, y1) to (x2, y2). */
    public static double segmentDistanceSq(double x1, double y1, double x2, double y2, double px, double py) {
        double dx = x2 - x1;
        double dy = y2 - y1;
        double lengthSq = dx * dx + dy * dy;
        double t = lengthSq == 0.0 ? 0.0 : ((px - x1) * dx + (py - y1) * dy) / lengthSq;
        if (t < 0.0) {
            t = 0.0;
        } else if (t > 1.0) {
            t = 1.0;
        }
        double nearestX = x1 + t * dx - px;
        double nearestY = y1 + t * dy - py;
        return nearestX * nearestX + nearestY * nearestY;
    }
}

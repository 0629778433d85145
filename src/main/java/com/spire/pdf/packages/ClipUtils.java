package com.spire.pdf.packages;

/**
 * Transforms of a picture's drawing that act about a point of its area.
 */
public final class ClipUtils {

    private ClipUtils() {
    }

    /**
     * The context's transform (its scaling, rotation and skew; its offset left out) applied about
     * the given point: the point stays where it is and the area turns and scales around it.
     */
    public static AffineMatrix8 centerTransform(GraphicsContext4 context, PointF2 center) {
        AffineMatrix8 m = context.getMatrix();
        if (m == null) {
            return new AffineMatrix8();
        }
        float a = m.getM00();
        float b = m.getM10();
        float c = m.getM01();
        float d = m.getM11();
        return new AffineMatrix8(a, b, c, d, center.x - a * center.x - c * center.y, center.y - b * center.x - d * center.y);
    }
}

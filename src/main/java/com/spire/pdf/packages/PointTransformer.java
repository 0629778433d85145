package com.spire.pdf.packages;

/**
 * Maps the points of a rectangle onto a quadrilateral by bilinear interpolation: the corners of
 * the rectangle (top-left, top-right, bottom-right, bottom-left) go to the quadrilateral's four
 * corners in the same order, and the points between them in proportion, as a path warped onto
 * a parallelogram or any four corners is drawn.
 */
public class PointTransformer {
    private final float left;
    private final float top;
    private final float width;
    private final float height;
    private final float[] corners;

    /**
     * @param corners the quadrilateral's corners, x and y each, in the order of the rectangle's
     *                top-left, top-right, bottom-right and bottom-left
     */
    public PointTransformer(float left, float top, float right, float bottom, float[] corners) {
        this.left = left;
        this.top = top;
        this.width = right - left;
        this.height = bottom - top;
        this.corners = corners;
    }

    public Point4 transform(Point4 point) {
        float u = this.width == 0.0F ? 0.0F : (point.getX() - this.left) / this.width;
        float v = this.height == 0.0F ? 0.0F : (point.getY() - this.top) / this.height;
        float w0 = (1 - u) * (1 - v);
        float w1 = u * (1 - v);
        float w2 = u * v;
        float w3 = (1 - u) * v;
        float[] c = this.corners;
        return new Point4(w0 * c[0] + w1 * c[2] + w2 * c[4] + w3 * c[6],
                w0 * c[1] + w1 * c[3] + w2 * c[5] + w3 * c[7]);
    }
}

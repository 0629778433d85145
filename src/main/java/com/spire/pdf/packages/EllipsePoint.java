package com.spire.pdf.packages;

/**
 * The point of the ellipse inscribed in a box at an angle, in degrees measured from the box's
 * horizontal axis, added to a start angle.
 */
public class EllipsePoint {

    private final Point4 point;

    public EllipsePoint(PdfRectangle2 bounds, double startAngle, double angle) {
        double theta = Math.toRadians(startAngle + angle);
        double rx = bounds.getWidth() / 2.0;
        double ry = bounds.getHeight() / 2.0;
        double cx = bounds.getLeft() + rx;
        double cy = bounds.getTop() + ry;
        this.point = new Point4((float) (cx + rx * Math.cos(theta)), (float) (cy + ry * Math.sin(theta)));
    }

    public Point4 getPoint() {
        return point;
    }
}

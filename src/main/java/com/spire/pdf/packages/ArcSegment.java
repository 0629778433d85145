package com.spire.pdf.packages;

/**
 * An arc of the ellipse that fills a rectangle, from a start angle over a sweep, in degrees
 * measured clockwise from the positive x axis as y grows downward: the chart's connectors take
 * its end points.
 */
public class ArcSegment {
    private final PdfRectangle2 bounds;
    private final double startAngle;
    private final double sweepAngle;

    public ArcSegment(PdfRectangle2 bounds, double startAngle, double sweepAngle) {
        this.bounds = bounds;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    public Point4 getStartPoint() {
        return pointAt(startAngle);
    }

    public Point4 getEndPoint() {
        return pointAt(startAngle + sweepAngle);
    }

    // The point of the ellipse seen from its centre at the angle.
    private Point4 pointAt(double degrees) {
        double radiusX = bounds.getWidth() / 2.0;
        double radiusY = bounds.getHeight() / 2.0;
        double angle = Math.toRadians(degrees);
        double parametric = Math.atan2(Math.sin(angle) / radiusY, Math.cos(angle) / radiusX);
        return new Point4((float) (bounds.getX() + radiusX + radiusX * Math.cos(parametric)),
                (float) (bounds.getY() + radiusY + radiusY * Math.sin(parametric)));
    }
}

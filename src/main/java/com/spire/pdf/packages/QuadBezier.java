package com.spire.pdf.packages;

/**
 * A quadratic Bezier curve: its start point, its one control point and its end
 * point (a cubic curve is approximated by a run of these).
 */
public final class QuadBezier {

    private Point4 startPoint;
    private Point4 controlPoint;
    private Point4 endPoint;

    public void setStartPoint(Point4 startPoint) {
        this.startPoint = startPoint;
    }

    public void setControlPoint(Point4 controlPoint) {
        this.controlPoint = controlPoint;
    }

    public void setEndPoint(Point4 endPoint) {
        this.endPoint = endPoint;
    }
}

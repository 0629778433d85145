package com.spire.pdf.packages;

public abstract class AbstractSegment implements GraphicsCanvas, Cloneable {

    /**
     * Returns the square of the distance from a point to a line segment. The
     * distance measured is the distance between the specified point and the
     * closest point on the specified line segment. If the specified point
     * intersects the line segment in between the endpoints, this method
     * returns 0.0.
     *
     * @param x1 the X coordinate of the start point of the specified line
     * segment
     * @param y1 the Y coordinate of the start point of the specified line
     * segment
     * @param x2 the X coordinate of the end point of the specified line segment
     * @param y2 the Y coordinate of the end point of the specified line segment
     * @param px the X coordinate of the specified point being tested
     * @param py the Y coordinate of the specified point being tested
     */
    public static double segmentDistanceSq(double x1, double y1, double x2,
            double y2, double px, double py) {
        // x2,y2 becomes relative vector from x1,y1 to end of segment
        x2 -= x1;
        y2 -= y1; // px,py becomes relative vector from x1,y1 to test point
        px -= x1;
        py -= y1;
        double dotprod = px * x2 + py * y2;
        double lenSq;
        if (dotprod <= 0.0) { // px,py is on the side of x1,y1 away from x2,y2
            // distance to segment is distance from px,py to x1,y1
            lenSq = px * px + py * py;
        } else { // the vector px,py becomes the vector from the test point to x2,y2
            px = x2 - px;
            py = y2 - py;
            dotprod = px * x2 + py * y2;
            if (dotprod <= 0.0) { // px,py is on the side of x2,y2 away from x1,y1
                // distance to segment is distance from px,py to x2,y2
                lenSq = px * px + py * py;
            } else { // px,py is between x1,y1 and x2,y2
                // squared perpendicular distance to the line
                double cross = px * y2 - py * x2;
                lenSq = cross * cross / (x2 * x2 + y2 * y2);
            }
        }
        return lenSq < 0.0 ? 0.0 : lenSq;
    }

    public static double lineDistance(double x1, double y1, double x2,
            double y2, double px, double py) {
        double len2sq = lineDistanceSq(x1, y1, x2, y2, px, py);
        return Math.sqrt(len2sq);
    }

    public static double segmentDistance(double x1, double y1, double x2,
            double y2, double px, double py) {
        double lenSq = segmentDistanceSq(x1, y1, x2, y2, px, py);
        return Math.sqrt(lenSq);
    }

    public static boolean segmentsIntersect(double x1, double y1, double x2,
            double y2, double x3, double y3, double x4, double y4) {
        // All points relative to x1,y1
        x2 -= x1;
        y2 -= y1;
        x3 -= x1;
        y3 -= y1;
        x4 -= x1;
        y4 -= y1;

        // Orientation of both end points of segment (3=>4) towards segment (1=>2)
        double s3 = x2 * y3 - x3 * y2;
        double s4 = x2 * y4 - x4 * y2;
        boolean result;
        if (s3 == 0.0 && s4 == 0.0) {
            // Collinear: compare the projections on a non-degenerate axis
            if (x2 != 0.0) {
                result = x4 * x3 <= 0.0
                        || x3 * x2 >= 0.0 && (x2 > 0.0 ? x3 <= x2 || x4 <= x2 : x3 >= x2 || x4 >= x2);
            } else if (y2 != 0.0) {
                result = y4 * y3 <= 0.0
                        || y3 * y2 >= 0.0 && (y2 > 0.0 ? y3 <= y2 || y4 <= y2 : y3 >= y2 || y4 >= y2);
            } else {
                result = false;
            }
        } else {
            double s34 = x3 * y4 - x4 * y3;
            result = s3 * s4 <= 0.0 && s34 * (s3 + s34 - s4) <= 0.0;
        }
        return result;
    }

    public static double lineDistanceSq(double x1, double y1, double x2,
            double y2, double px, double py) {
        // x2,y2 becomes relative vector from x1,y1 to end of segment
        x2 -= x1;
        y2 -= y1;
        // cross product of the segment vector and the vector to the test point
        double cross = (px - x1) * y2 - (py - y1) * x2;
        return cross * cross / (x2 * x2 + y2 * y2);
    }

    public static int orientation(double x1, double y1, double x2, double y2,
            double px, double py) {
        // x2,y2 becomes relative vector from x1,y1 to end of segment
        x2 -= x1;
        y2 -= y1; // px,py becomes relative vector from x1,y1 to test point
        px -= x1;
        py -= y1;
        double t = px * y2 - py * x2;
        if (t == 0) { // Collinear: negative if the point lies before x1,y1
            t = px * x2 + py * y2;
            if (t > 0) { // positive if the point lies beyond x2,y2
                t = (px - x2) * x2 + (py - y2) * y2;
                if (t < 0) {
                    t = 0;
                }
            }
        }
        return (t < 0) ? -1 : ((t > 0) ? 1 : 0);
    }

    @Override
    public boolean containsRect(double x, double y, double w, double h) {
        return isPathVisible(new DoubleRect(x, y, w, h));
    }

    public double segmentDistanceTo(double px, double py) {
        return segmentDistance(getX1(), getY1(), getX2(), getY2(), px, py);
    }

    @Override
    public NumericSink getPaint(AffineMatrix3 at) {
        return new LinePathIterator(this, this, at);
    }

    public abstract void setLine(double x1, double y1, double x2, double y2);

    @Override
    public boolean isClipped(ClipBounds clipPath) {
        return false;
    }

    public double segmentDistanceSqToPoint(Point pt) {
        return segmentDistanceSq(getX1(), getY1(), getX2(), getY2(),
                pt.getX(), pt.getY());
    }

    public int orientationOf(double px, double py) {
        return orientation(getX1(), getY1(), getX2(), getY2(), px, py);
    }

    public void setLineFrom(AbstractSegment that) {
        this.setLine(that.getX1(), that.getY1(), that.getX2(), that.getY2());
    }

    public abstract Point getP1();

    public double lineDistanceTo(double px, double py) {
        return lineDistance(getX1(), getY1(), getX2(), getY2(), px, py);
    }

    @Override
    public IntRect getTransform() {
        return getClipPath().getTransform();
    }

    public abstract double getX1();

    public void setLinePoints(Point p1, Point p2) {
        setLine(p1.getX(), p1.getY(), p2.getX(), p2.getY());
    }

    public double lineDistanceSqTo(double px, double py) {
        return lineDistanceSq(getX1(), getY1(), getX2(), getY2(), px, py);
    }

    public boolean intersectsLine(AbstractSegment test) {
        return segmentsIntersect(test.getX1(), test.getY1(),
                test.getX2(), test.getY2(), getX1(), getY1(), getX2(), getY2());
    }

    @Override
    public NumericSink getPaintWithAlpha(AffineMatrix3 number, double line) {
        return new LinePathIterator(this, this, number);
    }

    @Override
    public boolean intersectsRect(double x, double y, double w, double h) {
        return false;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    public abstract Point getP2();

    public double segmentDistanceToPoint(Point pt) {
        return segmentDistance(getX1(), getY1(), getX2(), getY2(),
                pt.getX(), pt.getY());
    }

    @Override
    public boolean containsPoint(double x, double y) {
        return false;
    }

    @Override
    public boolean containsShape(Point p) {
        return false;
    }

    public double lineDistanceToPoint(Point pt) {
        return lineDistance(getX1(), getY1(), getX2(), getY2(),
                pt.getX(), pt.getY());
    }

    public boolean intersectsSegment(double x1, double y1, double x2, double y2) {
        return segmentsIntersect(x1, y1, x2, y2, getX1(), getY1(), getX2(), getY2());
    }

    public abstract double getX2();

    @Override
    public boolean isPathVisible(ClipBounds clipPath) {
        return clipPath.intersectsSegment(getX1(), getY1(), getX2(), getY2());
    }

    public abstract double getY2();

    public int orientationOfPoint(Point pt) {
        return orientation(getX1(), getY1(), getX2(), getY2(),
                pt.getX(), pt.getY());
    }

    public double segmentDistanceSqTo(double px, double py) {
        return segmentDistanceSq(getX1(), getY1(), getX2(), getY2(), px, py);
    }

    public double lineDistanceSqToPoint(Point pt) {
        return lineDistanceSq(getX1(), getY1(), getX2(), getY2(),
                pt.getX(), pt.getY());
    }

    public abstract double getY1();
}

package com.spire.pdf.packages;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Plane geometry on points: distances, angles in radians, points along an
 * angle, and the corners of parallelograms.
 */
public final class GeometryUtil {

    private GeometryUtil() {
    }

    public static double distance(Point4 a, Point4 b) {
        return Math.hypot(b.getX() - a.getX(), b.getY() - a.getY());
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /** The angle of the line from a to b, in radians. */
    public static double angle(Point4 a, Point4 b) {
        return Math.atan2(b.getY() - a.getY(), b.getX() - a.getX());
    }

    public static double angleBetween(Point4 a, Point4 b) {
        return angle(a, b);
    }

    /** The point at the distance from the start, along the angle in radians. */
    public static Point4 pointAtAngle(Point4 start, double angle, float distance) {
        return offsetPoint(start, angle, distance);
    }

    public static Point4 offsetPoint(Point4 start, double angle, double distance) {
        return new Point4((float) (start.getX() + distance * Math.cos(angle)),
                (float) (start.getY() + distance * Math.sin(angle)));
    }

    /**
     * The four corners of the parallelogram with the corner first, its
     * neighbour second and the first's other neighbour third, in order round it.
     */
    public static Point4[] completeParallelogram(Point4 first, Point4 second, Point4 third) {
        Point4 opposite = new Point4(second.getX() + third.getX() - first.getX(),
                second.getY() + third.getY() - first.getY());
        return new Point4[]{first, second, opposite, third};
    }

    /** The corners in order round their centre, starting from the top-most, left-most one. */
    public static Point4[] orderCorners(Point4 a, Point4 b, Point4 c, Point4 d) {
        Point4[] corners = {a, b, c, d};
        final float cx = (a.getX() + b.getX() + c.getX() + d.getX()) / 4;
        final float cy = (a.getY() + b.getY() + c.getY() + d.getY()) / 4;
        Arrays.sort(corners, new Comparator<Point4>() {
            @Override
            public int compare(Point4 p, Point4 q) {
                return Double.compare(Math.atan2(p.getY() - cy, p.getX() - cx), Math.atan2(q.getY() - cy, q.getX() - cx));
            }
        });
        int first = 0;
        for (int i = 1; i < 4; i++) {
            if (corners[i].getY() < corners[first].getY()
                    || corners[i].getY() == corners[first].getY() && corners[i].getX() < corners[first].getX()) {
                first = i;
            }
        }
        Point4[] ordered = new Point4[4];
        for (int i = 0; i < 4; i++) {
            ordered[i] = corners[(first + i) % 4];
        }
        return ordered;
    }

    /** Whether the middle point lies within the tolerance of the line through the outer two. */
    public static boolean isCollinear(Point4 a, Point4 b, Point4 c, float tolerance) {
        double length = distance(a, c);
        double cross = (b.getX() - a.getX()) * (c.getY() - a.getY()) - (b.getY() - a.getY()) * (c.getX() - a.getX());
        if (length == 0) {
            return distance(a, b) <= tolerance;
        }
        return Math.abs(cross) / length <= tolerance;
    }
}

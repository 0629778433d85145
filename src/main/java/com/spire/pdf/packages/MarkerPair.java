package com.spire.pdf.packages;

import java.awt.Shape;
import java.awt.geom.PathIterator;

/**
 * A pen's own line cap: a path that is filled, or one that is stroked, at an end of a line. The
 * cap is drawn in its own coordinates, its origin at the end point and its y axis along the line
 * pointing out of it, scaled by the pen's width; the line is shortened at that end by the cap's
 * base inset, in pen widths, so that it does not run through the cap.
 */
public class MarkerPair {

    /** The path filled as the cap; null where the cap is stroked. */
    public PdfPath2 filledPath;

    /** The path stroked with the pen as the cap; null where the cap is filled. */
    public PdfPath2 strokedPath;

    /** How far the line is shortened at the cap's end, in pen widths. */
    public float baseInset;

    /** The scale of the cap's path, in pen widths. */
    public float widthScale = 1.0F;

    /**
     * Sets transforms[0] to place the start cap at the first point of the shape, and transforms[1]
     * to place the end cap at its last point, each turned along the line's direction there.
     */
    public static void computeTransforms(StrokePen pen, Shape shape, MarkerPair startCap, MarkerPair endCap,
            AffineMatrix[] transforms) {
        float[] ends = lineEnds(shape);
        if (ends == null) {
            return;
        }
        if (startCap != null) {
            place(transforms[0], ends[0], ends[1], ends[0] - ends[2], ends[1] - ends[3],
                    pen.getCapOffset() * startCap.widthScale);
        }
        if (endCap != null) {
            place(transforms[1], ends[4], ends[5], ends[4] - ends[6], ends[5] - ends[7],
                    pen.getCapOffset() * endCap.widthScale);
        }
    }

    /**
     * Shortens the path at its start, or at its end, by the cap's base inset times the width.
     * Gives the part cut off (a line, or null where nothing is cut) and the shortened path.
     */
    public static PdfPath2[] trimPath(PdfPath2 path, float width, MarkerPair cap, boolean atStart) {
        float distance = cap.baseInset * width;
        if (distance <= 0 || path.getPointCount() < 2) {
            return new PdfPath2[] {null, path};
        }
        Point4[] points = path.getPoints().clone();
        byte[] types = path.getPointTypes().clone();
        int end = atStart ? 0 : points.length - 1;
        int step = atStart ? 1 : -1;
        int other = end + step;
        while (other >= 0 && other < points.length && Point4.isSamePoint(points[other], points[end])) {
            other += step;
        }
        if (other < 0 || other >= points.length) {
            return new PdfPath2[] {null, path};
        }
        float dx = points[other].getX() - points[end].getX();
        float dy = points[other].getY() - points[end].getY();
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        float t = Math.min(1.0F, distance / length);
        Point4 moved = new Point4(points[end].getX() + dx * t, points[end].getY() + dy * t);
        PdfPath2 cut = new PdfPath2();
        cut.addLineBetween(points[end], moved);
        points[end] = moved;
        return new PdfPath2[] {cut, new PdfPath2(points, types)};
    }

    private static void place(AffineMatrix transform, float x, float y, float dx, float dy, float scale) {
        transform.translate(x, y);
        transform.rotate(Math.atan2(dy, dx) - Math.PI / 2);
        transform.scale(scale, scale);
    }

    /**
     * The first point of the shape and the next one apart from it, then its last point and the
     * one before it apart from it: eight coordinates, or null where the shape has no line.
     */
    private static float[] lineEnds(Shape shape) {
        float[] ends = null;
        float[] coords = new float[6];
        float lastX = 0, lastY = 0;
        float prevX = 0, prevY = 0;
        boolean haveLast = false;
        for (PathIterator it = shape.getPathIterator(null, 0.25); !it.isDone(); it.next()) {
            int type = it.currentSegment(coords);
            if (type == PathIterator.SEG_CLOSE) {
                continue;
            }
            float x = coords[0];
            float y = coords[1];
            if (haveLast && x == lastX && y == lastY) {
                continue;
            }
            if (type == PathIterator.SEG_LINETO && haveLast) {
                if (ends == null) {
                    ends = new float[] {lastX, lastY, x, y, 0, 0, 0, 0};
                }
                prevX = lastX;
                prevY = lastY;
                ends[4] = x;
                ends[5] = y;
                ends[6] = prevX;
                ends[7] = prevY;
            }
            lastX = x;
            lastY = y;
            haveLast = true;
        }
        return ends;
    }
}

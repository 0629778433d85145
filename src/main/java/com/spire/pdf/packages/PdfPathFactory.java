package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the drawn paths of the usual shapes: polylines and polygons, rectangles,
 * rounded rectangles, smooth curves through points, and the arc, chord and pie
 * of an ellipse between two radial points (counterclockwise on the page, as a
 * metafile draws them). Curves are cubic Beziers; a straight side inside a
 * curved figure is a Bezier whose control points lie on it. The compact forms
 * stand for the metafile records of 16-bit points, whose figures are the same.
 */
public final class PdfPathFactory {

    private PdfPathFactory() {
    }

    private static DrawItem path(NodeFactory2... figures) {
        DrawItem item = new DrawItem();
        for (NodeFactory2 figure : figures) {
            item.addChild(figure);
        }
        return item;
    }

    public static DrawItem fromPoints(Point4[] points, boolean closed) {
        return DrawItem.fromPoints(points, closed);
    }

    public static DrawItem fromPolygon(Point4[] points) {
        return DrawItem.fromPoints(points, true);
    }

    public static DrawItem fromRect(PdfRectangle2 rect) {
        return DrawItem.fromRect(rect);
    }

    public static DrawItem createPolyline(Point4[] points) {
        return DrawItem.fromPoints(points, false);
    }

    public static DrawItem createPolylineCompact(Point4[] points) {
        return createPolyline(points);
    }

    public static DrawItem createPolygon(Point4[] points, boolean closed) {
        return DrawItem.fromPoints(points, closed);
    }

    public static DrawItem createPolygonCompact(Point4[] points, boolean closed) {
        return createPolygon(points, closed);
    }

    /** One path of a figure for each point set. */
    public static DrawItem createPolygons(Point4[][] paths, boolean closed) {
        DrawItem item = new DrawItem();
        for (Point4[] points : paths) {
            item.addChild(NodeFactory2.create(points, closed));
        }
        return item;
    }

    public static DrawItem createPolygonsCompact(Point4[][] paths, boolean closed) {
        return createPolygons(paths, closed);
    }

    /** The ellipse in the box, closed: the metafile's ellipse record (ContentWriter4.moveText). */
    public static DrawItem createRectangle(PdfRectangle2 rect) {
        Point4 right = new Point4(rect.getRight(), (rect.getTop() + rect.getBottom()) / 2);
        return path(closedCurve(arcPoints(rect, right, right)));
    }

    public static DrawItem createRectangleCompact(PdfRectangle2 rect) {
        return createRectangle(rect);
    }

    /** A rectangle whose corners are quarters of an ellipse of the given size. */
    public static DrawItem createSizedRect(PdfRectangle2 rect, SizeVector size) {
        return fromRoundRect(rect, size.getWidth() / 2, size.getHeight() / 2);
    }

    public static DrawItem createSizedRectCompact(PdfRectangle2 rect, SizeVector size) {
        return createSizedRect(rect, size);
    }

    /** A rectangle whose corners are rounded with the given radii. */
    public static DrawItem fromRoundRect(PdfRectangle2 rect, float radX, float radY) {
        float rx = Math.min(Math.abs(radX), rect.getWidth() / 2);
        float ry = Math.min(Math.abs(radY), rect.getHeight() / 2);
        if (rx == 0 || ry == 0) {
            return DrawItem.fromRect(rect);
        }
        float left = rect.getLeft(), top = rect.getTop(), right = rect.getRight(), bottom = rect.getBottom();
        List<Point4> points = new ArrayList<Point4>();
        points.add(new Point4(left + rx, top));
        lineTo(points, new Point4(right - rx, top));
        arcTo(points, right - rx, top + ry, rx, ry, -Math.PI / 2, Math.PI / 2);
        lineTo(points, new Point4(right, bottom - ry));
        arcTo(points, right - rx, bottom - ry, rx, ry, 0, Math.PI / 2);
        lineTo(points, new Point4(left + rx, bottom));
        arcTo(points, left + rx, bottom - ry, rx, ry, Math.PI / 2, Math.PI / 2);
        lineTo(points, new Point4(left, top + ry));
        arcTo(points, left + rx, top + ry, rx, ry, Math.PI, Math.PI / 2);
        return path(closedCurve(points));
    }

    /**
     * A smooth curve through the points (a cardinal spline of the given tension: 0
     * gives straight lines).
     */
    public static DrawItem fromCurvedPoints(Point4[] points, float tension) {
        if (points.length < 3) {
            return DrawItem.fromPoints(points, false);
        }
        float t = tension / 3;
        List<Point4> curve = new ArrayList<Point4>();
        curve.add(points[0]);
        for (int i = 0; i + 1 < points.length; i++) {
            Point4 before = points[Math.max(0, i - 1)];
            Point4 p0 = points[i];
            Point4 p1 = points[i + 1];
            Point4 after = points[Math.min(points.length - 1, i + 2)];
            curve.add(new Point4(p0.getX() + t * (p1.getX() - before.getX()), p0.getY() + t * (p1.getY() - before.getY())));
            curve.add(new Point4(p1.getX() - t * (after.getX() - p0.getX()), p1.getY() - t * (after.getY() - p0.getY())));
            curve.add(p1);
        }
        return path(NodeFactory2.createBezier(curve.toArray(new Point4[0])));
    }

    /**
     * The smooth curve through the points (a cardinal spline of the given tension) over
     * the given number of segments from the point at the offset; the points either side
     * of that run still shape its ends.
     */
    public static DrawItem fromRoundedPoints(Point4[] points, int offset, int segments, float tension) {
        int first = Math.max(0, offset);
        int last = Math.min(points.length - 1, first + segments);
        if (last <= first) {
            return path();
        }
        float t = tension / 3;
        List<Point4> curve = new ArrayList<Point4>();
        curve.add(points[first]);
        for (int i = first; i < last; i++) {
            Point4 before = points[Math.max(0, i - 1)];
            Point4 p0 = points[i];
            Point4 p1 = points[i + 1];
            Point4 after = points[Math.min(points.length - 1, i + 2)];
            curve.add(new Point4(p0.getX() + t * (p1.getX() - before.getX()), p0.getY() + t * (p1.getY() - before.getY())));
            curve.add(new Point4(p1.getX() - t * (after.getX() - p0.getX()), p1.getY() - t * (after.getY() - p0.getY())));
            curve.add(p1);
        }
        return path(NodeFactory2.createBezier(curve.toArray(new Point4[0])));
    }

    /**
     * The open arc of the ellipse in the box from the start angle over the sweep, both in
     * degrees, clockwise on a page whose y runs down.
     */
    public static DrawItem fromEllipse(PdfRectangle2 box, float startAngle, float sweepAngle) {
        float cx = (box.getLeft() + box.getRight()) / 2;
        float cy = (box.getTop() + box.getBottom()) / 2;
        float rx = box.getWidth() / 2;
        float ry = box.getHeight() / 2;
        double start = Math.toRadians(startAngle);
        double sweep = Math.toRadians(sweepAngle);
        // the angles are those seen on the page; the ellipse's own parameter differs from them
        double t1 = Math.atan2(rx * Math.sin(start), ry * Math.cos(start));
        double t2 = Math.atan2(rx * Math.sin(start + sweep), ry * Math.cos(start + sweep));
        double sweepT = t2 - t1;
        sweepT += 2 * Math.PI * Math.round((sweep - sweepT) / (2 * Math.PI));
        List<Point4> points = new ArrayList<Point4>();
        points.add(new Point4((float) (cx + rx * Math.cos(t1)), (float) (cy + ry * Math.sin(t1))));
        arcTo(points, cx, cy, rx, ry, t1, sweepT);
        return path(NodeFactory2.createBezier(points.toArray(new Point4[0])));
    }

    /** The open arc of the ellipse in the box, from the start radial point to the end one. */
    public static DrawItem createArc(PdfRectangle2 box, Point4 start, Point4 end) {
        return path(NodeFactory2.createBezier(arcPoints(box, start, end).toArray(new Point4[0])));
    }

    public static DrawItem createArcCompact(PdfRectangle2 box, Point4 start, Point4 end) {
        return createArc(box, start, end);
    }

    /** The arc closed by the straight line between its ends (a chord). */
    public static DrawItem createCurve(PdfRectangle2 box, Point4 start, Point4 end) {
        List<Point4> points = arcPoints(box, start, end);
        return path(closedCurve(points));
    }

    public static DrawItem createCurveCompact(PdfRectangle2 box, Point4 start, Point4 end) {
        return createCurve(box, start, end);
    }

    /** The arc closed through the centre of the ellipse (a pie). */
    public static DrawItem createFilledCurve(PdfRectangle2 box, Point4 start, Point4 end) {
        List<Point4> points = arcPoints(box, start, end);
        Point4 first = points.get(0);
        lineTo(points, new Point4((box.getLeft() + box.getRight()) / 2, (box.getTop() + box.getBottom()) / 2));
        lineTo(points, first);
        return path(closedCurve(points));
    }

    public static DrawItem createFilledCurveCompact(PdfRectangle2 box, Point4 start, Point4 end) {
        return createFilledCurve(box, start, end);
    }

    private static NodeFactory2 closedCurve(List<Point4> points) {
        if (points.size() > 1) {
            Point4 first = points.get(0);
            Point4 last = points.get(points.size() - 1);
            if (first.getX() != last.getX() || first.getY() != last.getY()) {
                lineTo(points, first);
            }
        }
        NodeFactory2 figure = NodeFactory2.createBezier(points.toArray(new Point4[0]));
        figure.setClosed(true);
        return figure;
    }

    /** Points of the counterclockwise arc between the radial points, first point included. */
    private static List<Point4> arcPoints(PdfRectangle2 box, Point4 start, Point4 end) {
        float cx = (box.getLeft() + box.getRight()) / 2;
        float cy = (box.getTop() + box.getBottom()) / 2;
        float rx = box.getWidth() / 2;
        float ry = box.getHeight() / 2;
        double a1 = Math.atan2((start.getY() - cy) / ry, (start.getX() - cx) / rx);
        double a2 = Math.atan2((end.getY() - cy) / ry, (end.getX() - cx) / rx);
        // counterclockwise on a page whose y runs down is towards smaller angles
        double sweep = a2 - a1;
        if (sweep >= 0) {
            sweep -= 2 * Math.PI;
        }
        List<Point4> points = new ArrayList<Point4>();
        points.add(new Point4((float) (cx + rx * Math.cos(a1)), (float) (cy + ry * Math.sin(a1))));
        arcTo(points, cx, cy, rx, ry, a1, sweep);
        return points;
    }

    /** Adds the Bezier points of the elliptic arc from the angle over the sweep. */
    private static void arcTo(List<Point4> points, double cx, double cy, double rx, double ry,
                              double from, double sweep) {
        int pieces = (int) Math.ceil(Math.abs(sweep) / (Math.PI / 2) - 1e-9);
        if (pieces < 1) {
            return;
        }
        double step = sweep / pieces;
        double k = 4.0 / 3.0 * Math.tan(step / 4);
        double t1 = from;
        for (int i = 0; i < pieces; i++) {
            double t2 = t1 + step;
            double x1 = cx + rx * Math.cos(t1), y1 = cy + ry * Math.sin(t1);
            double x2 = cx + rx * Math.cos(t2), y2 = cy + ry * Math.sin(t2);
            points.add(new Point4((float) (x1 - k * rx * Math.sin(t1)), (float) (y1 + k * ry * Math.cos(t1))));
            points.add(new Point4((float) (x2 + k * rx * Math.sin(t2)), (float) (y2 - k * ry * Math.cos(t2))));
            points.add(new Point4((float) x2, (float) y2));
            t1 = t2;
        }
    }

    /** Adds a straight side as a Bezier whose control points lie on it. */
    private static void lineTo(List<Point4> points, Point4 to) {
        Point4 from = points.get(points.size() - 1);
        float dx = to.getX() - from.getX();
        float dy = to.getY() - from.getY();
        points.add(new Point4(from.getX() + dx / 3, from.getY() + dy / 3));
        points.add(new Point4(from.getX() + 2 * dx / 3, from.getY() + 2 * dy / 3));
        points.add(to);
    }
}

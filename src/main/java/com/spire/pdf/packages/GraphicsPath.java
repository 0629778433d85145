package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A path of figures built from lines and Bezier curves, kept as points with
 * a type each: 0 starts a figure, 1 is a line to the point, 3 a Bezier
 * point, and the 0x80 bit closes the figure at the point. The fill mode is 0
 * for alternate (even-odd) and 1 for winding.
 */
public class GraphicsPath {
    private static final byte START = 0;
    private static final byte LINE = 1;
    private static final byte BEZIER = 3;
    private static final byte CLOSE = (byte) 0x80;

    private final List<Point4> points = new ArrayList<Point4>();
    private final List<Byte> types = new ArrayList<Byte>();
    private int fillMode;
    private boolean newFigure = true;

    public void setFillMode(int fillMode) {
        this.fillMode = fillMode;
    }

    /** Starts a new figure without closing the current one. */
    public void startFigure() {
        this.newFigure = true;
    }

    /** Closes the current figure back to its first point; the next point starts a new one. */
    public void closeFigure() {
        int last = this.types.size() - 1;
        if (last >= 0) {
            this.types.set(last, (byte) (this.types.get(last) | CLOSE));
        }
        this.newFigure = true;
    }

    public void reset() {
        this.points.clear();
        this.types.clear();
        this.fillMode = 0;
        this.newFigure = true;
    }

    /** A line; it joins the current figure unless a new one is to start. */
    public void addLine(float x1, float y1, float x2, float y2) {
        moveOrJoin(x1, y1);
        add(x2, y2, LINE);
    }

    public void addBezier(Point4 start, Point4 control1, Point4 control2, Point4 end) {
        moveOrJoin(start.getX(), start.getY());
        add(control1.getX(), control1.getY(), BEZIER);
        add(control2.getX(), control2.getY(), BEZIER);
        add(end.getX(), end.getY(), BEZIER);
    }

    /** A closed rectangle figure of its own. */
    public void addRectangle(PdfRectangle2 rect) {
        startFigure();
        float left = rect.getX();
        float top = rect.getY();
        float right = left + rect.getWidth();
        float bottom = top + rect.getHeight();
        moveOrJoin(left, top);
        add(right, top, LINE);
        add(right, bottom, LINE);
        add(left, bottom, LINE);
        closeFigure();
    }

    public int getPointCount() {
        return this.points.size();
    }

    public Point4[] getPoints() {
        Point4[] copy = new Point4[this.points.size()];
        for (int i = 0; i < copy.length; i++) {
            Point4 p = this.points.get(i);
            copy[i] = new Point4(p.getX(), p.getY());
        }
        return copy;
    }

    /** The points and their types. */
    public PathData getPathData() {
        PathData data = new PathData();
        data.setPoints(getPoints());
        byte[] verbs = new byte[this.types.size()];
        for (int i = 0; i < verbs.length; i++) {
            verbs[i] = this.types.get(i);
        }
        data.setVerbs(verbs);
        return data;
    }

    /** Maps every point through the matrix. */
    public void transform(Matrix5 matrix) {
        Point4[] mapped = getPoints();
        matrix.transformPoints(mapped);
        for (int i = 0; i < mapped.length; i++) {
            this.points.set(i, mapped[i]);
        }
    }

    /** The smallest rectangle holding every point; empty for an empty path. */
    public PdfRectangle2 getBounds() {
        return boundsOf(this.points.toArray(new Point4[0]));
    }

    /** The bounds of the points as the matrix maps them; the path itself is left as it is. */
    public PdfRectangle2 getBoundsWith(Matrix5 matrix) {
        Point4[] mapped = getPoints();
        if (matrix != null) {
            matrix.transformPoints(mapped);
        }
        return boundsOf(mapped);
    }

    private static PdfRectangle2 boundsOf(Point4[] pts) {
        if (pts.length == 0) {
            return PdfRectangle2.Empty;
        }
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        for (Point4 p : pts) {
            minX = Math.min(minX, p.getX());
            minY = Math.min(minY, p.getY());
            maxX = Math.max(maxX, p.getX());
            maxY = Math.max(maxY, p.getY());
        }
        return new PdfRectangle2(minX, minY, maxX - minX, maxY - minY);
    }

    private void moveOrJoin(float x, float y) {
        if (this.newFigure || this.points.isEmpty()) {
            add(x, y, START);
            this.newFigure = false;
            return;
        }
        Point4 last = this.points.get(this.points.size() - 1);
        if (last.getX() != x || last.getY() != y) {
            add(x, y, LINE);
        }
    }

    private void add(float x, float y, byte type) {
        this.points.add(new Point4(x, y));
        this.types.add(type);
    }
}

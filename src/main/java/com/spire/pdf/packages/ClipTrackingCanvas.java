package com.spire.pdf.packages;

import java.util.HashSet;

/**
 * The figures of a drawing path ({@link PdfPath2}) kept in a {@link GeneralPath}: its fill mode,
 * whether its last figure is closed, and the points that end a marked section (the path
 * markers that {@link PathData} flags with 0x20).
 */
public class ClipTrackingCanvas implements GraphicsCanvas, DeepCloneable {
    /** The flatness that flattening uses where none is given. */
    private static final float DEFAULT_FLATNESS = 0.25F;
    /** The coordinates each segment type (move, line, quad, cubic, close) adds. */
    private static final int[] COORDS_PER_TYPE = {2, 2, 4, 6, 0};

    private final GeneralPath path;
    private HashSet<Integer> markers = new HashSet<Integer>();
    /** Set once a figure is closed: the next point starts a new figure. */
    private boolean figureClosed = true;

    public ClipTrackingCanvas() {
        this(new GeneralPath(GeneralPath.WIND_EVEN_ODD));
    }

    /** Keeps the figures in the given path itself. */
    public ClipTrackingCanvas(GeneralPath path) {
        this.path = path;
        this.figureClosed = path.typeCount == 0 || path.pointTypes[path.typeCount - 1] == 4;
    }

    /** Keeps a copy of the outline of the given shape. */
    public ClipTrackingCanvas(GraphicsCanvas canvas) {
        this(new GeneralPath(canvas));
    }

    /** The fill rule of the path for a fill mode: 0 alternate (even-odd), 1 winding (non-zero). */
    public static int toFillRule(int fillMode) {
        return fillMode == 1 ? GeneralPath.WIND_NON_ZERO : GeneralPath.WIND_EVEN_ODD;
    }

    public void setFillRule(int rule) {
        path.setWindingRule(rule);
    }

    /** The fill mode: 1 winding where the rule is non-zero, else 0 alternate. */
    public int getFillMode() {
        return path.getWindingRule() == GeneralPath.WIND_NON_ZERO ? 1 : 0;
    }

    /** The path that holds the figures. */
    public GraphicsCanvas getCanvas() {
        return path;
    }

    /** The indices of the points that end a marked section. */
    public HashSet<Integer> getClipIndices() {
        return markers;
    }

    public void moveTo(float x, float y) {
        path.moveTo(x, y);
        figureClosed = false;
    }

    public void lineTo(float x, float y) {
        if (path.typeCount == 0) {
            path.moveTo(x, y);
        } else {
            path.lineTo(x, y);
        }
        figureClosed = false;
    }

    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        if (path.typeCount == 0) {
            path.moveTo(x1, y1);
        }
        path.curveTo(x1, y1, x2, y2, x3, y3);
        figureClosed = false;
    }

    /** Closes the open figure with a line back to its start, if it has a segment. */
    public void closePath() {
        if (path.typeCount > 0 && path.pointTypes[path.typeCount - 1] != 4
                && path.pointTypes[path.typeCount - 1] != 0) {
            path.closePath();
        }
    }

    /** Closes the open figure; the next point starts a new one. */
    public void closeFigure() {
        closePath();
        figureClosed = true;
    }

    public void close() {
        closeFigure();
    }

    public boolean isLastFigureClosed() {
        return figureClosed || path.typeCount == 0 || path.pointTypes[path.typeCount - 1] == 4;
    }

    /** Whether the path has a figure that is not closed. */
    public boolean isOpen() {
        return path.typeCount > 0 && !isLastFigureClosed();
    }

    /** Marks the last point as the end of a section. */
    public void endSubpath() {
        if (getPointCount() > 0) {
            markers.add(getPointCount() - 1);
        }
    }

    /** The number of points (a closing segment adds none). */
    public int getPointCount() {
        return path.pointCount / 2;
    }

    public int getNumPoints() {
        return getPointCount();
    }

    public int getNumCoords() {
        return path.pointCount;
    }

    /** Makes room for the given number of points more. */
    public void reserve(int points) {
        path.ensureCapacity(points * 2, false);
    }

    /** The last point of the path, or null when it has none. */
    public Point4 getCurrentPoint() {
        if (path.pointCount == 0) {
            return null;
        }
        return new Point4(path.coords[path.pointCount - 2], path.coords[path.pointCount - 1]);
    }

    /** Removes every figure and marker. */
    public void clear() {
        path.reset();
        markers.clear();
        figureClosed = true;
    }

    public void clearPoints() {
        clear();
    }

    public void clearFigures() {
        clear();
    }

    public void rewind() {
        clear();
    }

    /** Adds the outline of a shape; with connect its first figure continues the open one. */
    public void addShape(GraphicsCanvas shape, boolean connect) {
        boolean joins = connect && isOpen();
        path.append(shape.getPaint(null), joins);
        if (shape instanceof ClipTrackingCanvas) {
            ClipTrackingCanvas other = (ClipTrackingCanvas) shape;
            // a first move that the join dropped shifts the other path's points by one
            int shift = getPointCount() - other.getPointCount();
            for (Integer marker : other.markers) {
                if (marker + shift >= 0) {
                    markers.add(marker + shift);
                }
            }
            figureClosed = other.isLastFigureClosed();
        } else {
            figureClosed = path.typeCount == 0 || path.pointTypes[path.typeCount - 1] == 4;
        }
    }

    public void append(GraphicsCanvas shape, boolean connect) {
        addShape(shape, connect);
    }

    public void transform(AffineMatrix3 matrix) {
        path.transform(matrix);
    }

    /** Transforms the coordinates from the given coordinate index on, count coordinates in all. */
    public void transformCoords(AffineMatrix3 matrix, int start, int count) {
        matrix.transform(path.coords, start, path.coords, start, count / 2);
    }

    public boolean contains(int x, int y) {
        return path.containsPoint(x, y);
    }

    /**
     * A copy of the path, transformed by the matrix where one is given, with its curves replaced
     * by lines no farther than the flatness from them; the markers stay on the points they end.
     */
    public ClipTrackingCanvas createFlattened(AffineMatrix3 matrix, float flatness) {
        GeneralPath source = matrix == null ? path : (GeneralPath) path.copyWith(matrix);
        ClipTrackingCanvas flat = new ClipTrackingCanvas(new GeneralPath(source.getWindingRule()));
        int coord = 0;
        int point = 0;
        float[] segment = new float[6];
        for (int i = 0; i < source.typeCount; i++) {
            int type = source.pointTypes[i];
            if (type == 2 || type == 3) {
                GeneralPath curve = new GeneralPath(source.getWindingRule());
                curve.moveTo(source.coords[coord - 2], source.coords[coord - 1]);
                if (type == 2) {
                    curve.quadTo(source.coords[coord], source.coords[coord + 1], source.coords[coord + 2],
                            source.coords[coord + 3]);
                } else {
                    curve.curveTo(source.coords[coord], source.coords[coord + 1], source.coords[coord + 2],
                            source.coords[coord + 3], source.coords[coord + 4], source.coords[coord + 5]);
                }
                NumericSink lines = curve.getFlatPathIterator(null, flatness);
                for (; !lines.isClosed(); lines.reset()) {
                    if (lines.writeFloats(segment) == 1) {
                        flat.path.lineTo(segment[0], segment[1]);
                    }
                }
            } else if (type == 0) {
                flat.path.moveTo(source.coords[coord], source.coords[coord + 1]);
            } else if (type == 1) {
                flat.path.lineTo(source.coords[coord], source.coords[coord + 1]);
            } else {
                flat.path.closePath();
            }
            coord += COORDS_PER_TYPE[type];
            int points = COORDS_PER_TYPE[type] / 2;
            if (points > 0 && markers.contains(point + points - 1)) {
                flat.markers.add(flat.getPointCount() - 1);
            }
            point += points;
        }
        flat.figureClosed = figureClosed;
        return flat;
    }

    /** Replaces the curves of the path by lines. */
    public void flush() {
        ClipTrackingCanvas flat = createFlattened(null, DEFAULT_FLATNESS);
        path.reset();
        path.append(flat.path.getPaint(null), false);
        markers = flat.markers;
    }

    /**
     * Puts into the holder the bounds of the path's outline, transformed by the matrix where one is
     * given and widened by half the pen's width where a pen is given.
     */
    public boolean tryGetBounds(ValueHolder5 bounds, AffineMatrix matrix, StrokePen pen) {
        ClipTrackingCanvas flat = createFlattened(matrix == null ? null : matrix.getBuilder(), DEFAULT_FLATNESS);
        if (flat.path.pointCount == 0) {
            bounds.value = new RectF2(0, 0, 0, 0);
            return true;
        }
        ClipBounds box = flat.path.getClipPath();
        float grow = pen == null ? 0 : pen.getWidth() / 2;
        bounds.value = new RectF2((float) box.getMinX() - grow, (float) box.getMinY() - grow,
                (float) (box.getMaxX() - box.getMinX()) + 2 * grow, (float) (box.getMaxY() - box.getMinY()) + 2 * grow);
        return true;
    }

    @Override
    public Object deepClone() {
        ClipTrackingCanvas copy = new ClipTrackingCanvas((GeneralPath) path.clone());
        copy.markers = new HashSet<Integer>(markers);
        copy.figureClosed = figureClosed;
        return copy;
    }

    @Override
    public NumericSink getPaint(AffineMatrix3 matrix) {
        return path.getPaint(matrix);
    }

    @Override
    public ClipBounds getClipPath() {
        return path.getClipPath();
    }

    @Override
    public NumericSink getPaintWithAlpha(AffineMatrix3 matrix, double flatness) {
        return path.getPaintWithAlpha(matrix, flatness);
    }

    @Override
    public boolean containsPoint(double x, double y) {
        return path.containsPoint(x, y);
    }

    @Override
    public boolean isPathVisible(ClipBounds bounds) {
        return path.isPathVisible(bounds);
    }

    @Override
    public boolean intersectsRect(double x, double y, double width, double height) {
        return path.intersectsRect(x, y, width, height);
    }

    @Override
    public boolean isClipped(ClipBounds bounds) {
        return path.isClipped(bounds);
    }

    @Override
    public boolean containsShape(Point point) {
        return path.containsShape(point);
    }

    @Override
    public boolean containsRect(double x, double y, double width, double height) {
        return path.containsRect(x, y, width, height);
    }
}

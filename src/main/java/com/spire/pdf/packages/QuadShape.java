package com.spire.pdf.packages;

/**
 * A cap or join of a stroked outline: the shape drawn where a stroke ends or where two of its
 * segments meet. It is given the stroke's width, the sink the outline goes to, and four points:
 * the end of the segment before it and the start of the segment after it on the outer side
 * ({@code startPoint}, {@code endPoint}), and the same two on the inner side ({@code innerStart},
 * {@code innerEnd}). A subclass works out its geometry ({@link #initLayout}), draws its outline
 * ({@link #buildPath}) and ties the outline's sides to it ({@link #applyBounds}).
 */
public abstract class QuadShape {
    public float fontMatrix;
    public GraphicsPathSink operandStack;
    public Point4 startPoint;
    public Point4 endPoint;
    public Point4 innerStart;
    public Point4 innerEnd;
    /** The outline's two sides as the sink has them so far, that the shape is measured against. */
    public GraphicsStrokeOutline bounds;

    public QuadShape(float width, GraphicsPathSink sink, Point4 startPoint, Point4 endPoint, Point4 innerStart, Point4 innerEnd) {
        this.fontMatrix = width;
        this.operandStack = sink;
        this.bounds = sink != null ? sink.getStrokePen() : null;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.innerStart = innerStart;
        this.innerEnd = innerEnd;
    }

    /** Works out the points the shape is drawn through. */
    public abstract void initLayout();

    /** Draws the shape's outline into the sink. */
    public abstract void buildPath();

    /** Ties the outline's sides to the shape's points. */
    public abstract void applyBounds();

    /**
     * Cuts a side of the outline back to its first pieces, the given number of them: the pieces
     * after them run into the shape, which the side is tied to instead ({@link #applyBounds}).
     */
    public void connectPoints(GraphicsStrokeOutline.Side side, int count) {
        java.util.List<Point4> kept = new java.util.ArrayList<Point4>();
        java.util.Iterator<PathSegment> pieces = side.getPoints();
        while (kept.size() < count && pieces.hasNext()) {
            kept.add(pieces.next().getEndPoint());
        }
        side.clear();
        for (Point4 point : kept) {
            side.add(point.getX(), point.getY());
        }
    }

    /** The vector in the direction of the given one, of the given length. */
    public static Point4 scaleVector(Point4 vector, float length) {
        float norm = (float) Math.sqrt(vector.getX() * vector.getX() + vector.getY() * vector.getY());
        if (norm == 0.0F) {
            return new Point4(0.0F, 0.0F);
        }
        return new Point4(vector.getX() * length / norm, vector.getY() * length / norm);
    }

    /**
     * Orders the two corners across the stroke so that the first lies on the side ahead of the
     * path (left of the direction from the start point to the end point), swapping them if not.
     */
    public void joinCorners(Point4 first, Point4 second) {
        float dx = this.endPoint.getX() - this.startPoint.getX();
        float dy = this.endPoint.getY() - this.startPoint.getY();
        float cross = dx * (first.getY() - second.getY()) - dy * (first.getX() - second.getX());
        if (cross < 0.0F) {
            float x = first.getX();
            float y = first.getY();
            first.setX(second.getX());
            first.setY(second.getY());
            second.setX(x);
            second.setY(y);
        }
    }
}

package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

/**
 * One figure of a drawn path: a run of line and curve segments that starts at one point and
 * may be closed back to it. Its children are the segments: polylines (PathPointOp) and cubic
 * curves (ColorOperation).
 */
public class NodeFactory2 extends BaseNode {
    private boolean closed;
    private Point4 startPoint;
    public PageResource resource;
    /** The render mode of the layout the figure was made for; 0 for a figure drawn as it is. */
    public int mode;

    public NodeFactory2() {
    }

    /** A figure whose pen starts at the given point. */
    public NodeFactory2(Point4 startPoint) {
        this.startPoint = startPoint;
    }

    /** Whether the figure was made for a render mode of its own, so that it is drawn as an image. */
    public boolean isMarked() {
        return mode != 0;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    /** The point the figure starts at: the one it was given, else its first segment's first. */
    public Point4 getStartPoint() {
        if (startPoint != null || getChildCount() == 0) {
            return startPoint;
        }
        Object first = getChild(0);
        if (first instanceof PathPointOp && ((PathPointOp) first).getPoints().size() > 0) {
            return (Point4) ((PathPointOp) first).getPoints().get(0);
        }
        if (first instanceof ColorOperation) {
            return ((ColorOperation) first).getSegment().getStart();
        }
        return startPoint;
    }

    /** Ends the figure, closing it where the path's close operator ended it. */
    public void finish(boolean close) {
        if (close) {
            setClosed(true);
        }
    }

    public void addLineBetween(Point4 start, Point4 end) {
        addLines(new Point4[] { start, end });
    }

    /** Adds a polyline through the points. */
    public void addLines(Point4[] points) {
        PathPointOp line = new PathPointOp();
        for (Point4 point : points) {
            msArrayList.add(line.getPoints(), point);
        }
        addChild(line);
    }

    public void addPolyline(Point4[] points) {
        addLines(points);
    }

    /** Adds one cubic curve for each three points that follow the first. */
    private void addBeziers(Point4[] points) {
        for (int i = 0; i + 3 < points.length; i += 3) {
            addChild(new ColorOperation(points[i], points[i + 1], points[i + 2], points[i + 3]));
        }
    }

    /**
     * Adds lines to the figure in the holder (made there if there is none), joining them to its
     * last polyline where that ends where they start, so that a run of lines stays one polyline.
     */
    public static void appendLines(NodeFactory2[] holder, Point4[] points) {
        if (holder[0] == null) {
            holder[0] = new NodeFactory2();
        }
        NodeFactory2 figure = holder[0];
        Object last = figure.getChildCount() > 0 ? figure.getChild(figure.getChildCount() - 1) : null;
        if (last instanceof PathPointOp && points.length > 0) {
            PathPointOp line = (PathPointOp) last;
            int size = line.getPoints().size();
            int from = size > 0 && Point4.areEqual((Point4) line.getPoints().get(size - 1), points[0]) ? 1 : 0;
            for (int i = from; i < points.length; i++) {
                msArrayList.add(line.getPoints(), points[i]);
            }
        } else {
            figure.addLines(points);
        }
    }

    public static void appendPolyline(NodeFactory2[] holder, Point4[] points) {
        appendLines(holder, points);
    }

    /** A figure of one polyline through the points, closed or open. */
    public static NodeFactory2 create(Point4[] points, boolean closed) {
        NodeFactory2 figure = new NodeFactory2();
        figure.addLines(points);
        figure.setClosed(closed);
        return figure;
    }

    public static NodeFactory2 fromPoints(Point4[] points, boolean closed) {
        return create(points, closed);
    }

    public static NodeFactory2 createPolyline(Point4[] points, boolean closed) {
        return create(points, closed);
    }

    /** An open figure of the cubic curves that the points give (start, then three a curve). */
    public static NodeFactory2 createBezier(Point4[] points) {
        NodeFactory2 figure = new NodeFactory2();
        figure.addBeziers(points);
        return figure;
    }

    /** The closed outline of a rectangle, from its top left corner round. */
    private static NodeFactory2 fromRect(float left, float top, float right, float bottom) {
        return create(new Point4[] { new Point4(left, top), new Point4(right, top),
                new Point4(right, bottom), new Point4(left, bottom) }, true);
    }

    public static NodeFactory2 fromRect(PdfRectangle2 rect) {
        return fromRect(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
    }

    public static NodeFactory2 fromRect(RectF2 rect) {
        return fromRect(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
    }

    public static NodeFactory2 fromRectangle(PdfRectangle2 rect) {
        return fromRect(rect);
    }

    /** Adds a segment of three points after the figure's current one. */
    public void addItem(PathSegmentNode segment) {
        addChild(segment);
    }

    /** Adds an ellipse (or an arc of one) as a segment of the figure. */
    public void addSegment(EllipseSegment segment) {
        addChild(segment);
    }

    /** Makes the figure the cubic curves that the points give (start, then three a curve). */
    public void setPoints(Point4[] points) {
        getChildren().clear();
        addBeziers(points);
    }

    /** Moves every point of the figure through the matrix. */
    public void transform(AffineMatrix8 matrix) {
        if (startPoint != null) {
            startPoint = matrix.transformPoint(startPoint);
        }
        for (ContainerOp child : getChildren()) {
            if (child instanceof PathPointOp) {
                java.util.List points = ((PathPointOp) child).getPoints();
                for (int i = 0; i < points.size(); i++) {
                    points.set(i, matrix.transformPoint((Point4) points.get(i)));
                }
            } else if (child instanceof ColorOperation) {
                CubicBezier3 curve = ((ColorOperation) child).getCurve();
                curve.setStartPoint(matrix.transformPoint(curve.getStartPoint()));
                curve.setFirstHandle(matrix.transformPoint(curve.getFirstHandle()));
                curve.setSecondHandle(matrix.transformPoint(curve.getSecondHandle()));
                curve.setEndPoint(matrix.transformPoint(curve.getEndPoint()));
            }
        }
    }

    /** The part of the figure at the index, the same as getChild. */
    public ContainerOp get(int index) {
        return getChild(index);
    }

    public ContainerOp getItem(int index) {
        return getChild(index);
    }

    public NodeFactory2 deepClone() {
        return (NodeFactory2) deepCopy();
    }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.enterNodeFactory(this);
        super.accept(visitor);
        visitor.leaveNodeFactory(this);
    }
}

package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the geometry of the paths a visit passes through, figure by figure,
 * and builds it into one graphics path: lines, Bézier curves and arcs (as
 * lines), each figure closed when it says so, filled by the path's fill mode.
 */
public class VectorPathRecorder extends ElementVisitor {
    private static final byte START = 0;
    private static final byte LINE = 1;
    private static final byte BEZIER = 3;
    private static final byte CLOSE = (byte) 0x80;
    /** Largest angle, in degrees, that one line of a flattened arc spans. */
    private static final float ARC_STEP = 10.0f;

    private final List<Point4> points = new ArrayList<Point4>();
    private final List<Byte> types = new ArrayList<Byte>();
    private boolean figureStarted;
    private int fillMode;

    @Override
    public void visitDrawItemStart(DrawItem path) {
        this.points.clear();
        this.types.clear();
        this.figureStarted = false;
        this.fillMode = path.getFillMode() == 1 ? 1 : 0;
    }

    @Override
    public void visitNodeStart(NodeFactory2 figure) {
        this.figureStarted = false;
    }

    @Override
    public void visitNodeEnd(NodeFactory2 figure) {
        if (figure.isClosed() && this.figureStarted) {
            int last = this.types.size() - 1;
            this.types.set(last, (byte) (this.types.get(last) | CLOSE));
        }
        this.figureStarted = false;
    }

    @Override
    public void visitPathPoints(PathPointOp lines) {
        for (Object point : lines.getPoints()) {
            lineTo((Point4) point);
        }
    }

    @Override
    public void visitItem(ColorOperation curve) {
        lineTo(curve.getSegment().getStart());
        add(curve.getSegment().getControl1(), BEZIER);
        add(curve.getSegment().getControl2(), BEZIER);
        add(curve.getSegment().getEnd(), BEZIER);
    }

    @Override
    public void visitArc(ArcSegment2 arc) {
        float start = arc.getStartAngle();
        float sweep = arc.getSweepAngle();
        int steps = Math.max(1, (int) Math.ceil(Math.abs(sweep) / ARC_STEP));
        for (int i = 0; i <= steps; i++) {
            lineTo(pointOnArc(arc, start + sweep * i / steps));
        }
    }

    /** The recorded path, or an empty one when nothing was recorded. */
    public PdfPath2 buildPath() {
        return getPath();
    }

    /** The recorded path, or an empty one when nothing was recorded (TransformStackRenderer.drawPath takes its bounds). */
    public PdfPath2 getPath() {
        if (this.points.isEmpty()) {
            return new PdfPath2(this.fillMode);
        }
        byte[] pointTypes = new byte[this.types.size()];
        for (int i = 0; i < pointTypes.length; i++) {
            pointTypes[i] = this.types.get(i);
        }
        return new PdfPath2(this.points.toArray(new Point4[0]), pointTypes, this.fillMode);
    }

    public PdfPath2 getResult() {
        return getPath();
    }

    /** Draws a line to the point, or starts the figure there. */
    private void lineTo(Point4 point) {
        if (!this.figureStarted) {
            add(point, START);
            this.figureStarted = true;
        } else if (!Point4.areEqual(this.points.get(this.points.size() - 1), point)) {
            add(point, LINE);
        }
    }

    private void add(Point4 point, byte type) {
        this.points.add(point);
        this.types.add(type);
    }

    /** The point of the arc's ellipse at the angle, in degrees, as the arc measures it. */
    private static Point4 pointOnArc(ArcSegment2 arc, float degrees) {
        double angle = Math.toRadians(degrees);
        float rx = arc.getRadii().getWidth();
        float ry = arc.getRadii().getHeight();
        double t = Math.atan2(Math.sin(angle) / ry, Math.cos(angle) / rx);
        FloatPoint center = arc.getCenter();
        return new Point4(center.getX() + rx * (float) Math.cos(t), center.getY() - ry * (float) Math.sin(t));
    }
}

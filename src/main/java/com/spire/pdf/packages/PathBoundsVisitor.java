package com.spire.pdf.packages;

/**
 * Visits the figures of a path and gathers the rectangle that holds them: the points of
 * its lines, the points and handles of its curves, and the ellipses of its arcs.
 */
public class PathBoundsVisitor extends ElementVisitor {
    private float left = Float.MAX_VALUE;
    private float top = Float.MAX_VALUE;
    private float right = -Float.MAX_VALUE;
    private float bottom = -Float.MAX_VALUE;

    private void include(float x, float y) {
        left = Math.min(left, x);
        top = Math.min(top, y);
        right = Math.max(right, x);
        bottom = Math.max(bottom, y);
    }

    private void include(Point4 point) {
        if (point != null) {
            include(point.getX(), point.getY());
        }
    }

    @Override
    public void visitPath(PathPointOp path) {
        for (Object point : path.getPoints()) {
            include((Point4) point);
        }
    }

    @Override
    public void visitBezier(ColorOperation curve) {
        CubicBezier3 bezier = curve.getCurve();
        include(bezier.getStartPoint());
        include(bezier.getFirstHandle());
        include(bezier.getSecondHandle());
        include(bezier.getEndPoint());
    }

    @Override
    public void visitArc(ArcSegment2 arc) {
        FloatPoint origin = arc.getOrigin();
        SizeVector size = arc.getSize();
        include(origin.x, origin.y);
        include(origin.x + size.getWidth(), origin.y + size.getHeight());
    }

    /** The rectangle holding all that was visited; empty when nothing was. */
    public RectF2 getBounds() {
        if (left > right) {
            return new RectF2();
        }
        return new RectF2(left, top, right - left, bottom - top);
    }
}

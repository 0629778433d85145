package com.spire.pdf.packages;

/**
 * The outline of a stroke whose start and end caps are of the plain kinds (flat, square, round,
 * triangle, or no anchor): the outline goes to the path sink as {@link PlainGraphicsPathSink}
 * writes it, and at the path's end each cap that reaches past its end point is added as a
 * figure of its own, set against the end and reaching out from it by half the line width: a
 * square, a half disc or a triangle. Flat and no-anchor caps add nothing. A path whose last
 * point is its first (a closed figure) gets no caps.
 */
public class AffineGraphicsPathSink extends PlainGraphicsPathSink {

    private static final int CAP_SQUARE = 1;
    private static final int CAP_ROUND = 2;
    private static final int CAP_TRIANGLE = 3;

    /** The distance of a quarter circle's control points from its ends, for a radius of 1. */
    private static final float KAPPA = 0.5522848F;

    private final float halfWidth;
    private final int startCap;
    private final int endCap;

    public AffineGraphicsPathSink(float lineWidth, PathSink output, int startCap, int endCap, int lineCap) {
        super(lineWidth, output, startCap, endCap, lineCap);
        this.halfWidth = lineWidth / 2.0F;
        this.startCap = startCap;
        this.endCap = endCap;
    }

    /** Finishes the outline, then adds the caps at the path's first and last points. */
    @Override
    public void addCurve(Point4 startSegment, Point4 firstControl, Point4 end, Point4 lastControl, Point4 capOffset, Point4 joinOffset) {
        super.addCurve(startSegment, firstControl, end, lastControl, capOffset, joinOffset);
        if (startSegment == null || firstControl == null || end == null || lastControl == null) {
            return;
        }
        if (startSegment.getX() == end.getX() && startSegment.getY() == end.getY()) {
            return;
        }
        addCap(startCap, startSegment, firstControl);
        addCap(endCap, end, lastControl);
    }

    /** The cap at the tip of a path whose segment there comes from the given point. */
    private void addCap(int cap, Point4 tip, Point4 from) {
        float dx = tip.getX() - from.getX();
        float dy = tip.getY() - from.getY();
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        if (length == 0.0F) {
            return;
        }
        // Outwards along the segment, and across it, each half the line width long; the cap turns the
        // way PathStroker's outline turns, so a non-zero fill adds it where the two overlap.
        float ux = dx / length * halfWidth;
        float uy = dy / length * halfWidth;
        float nx = uy;
        float ny = -ux;
        float x = tip.getX();
        float y = tip.getY();
        switch (cap) {
            case CAP_SQUARE:
                moveToRelative(x + nx, y + ny);
                addPoint(x + nx + ux, y + ny + uy);
                addPoint(x - nx + ux, y - ny + uy);
                addPoint(x - nx, y - ny);
                closePath();
                break;
            case CAP_ROUND:
                moveToRelative(x + nx, y + ny);
                addBezier(x + nx, y + ny, x + nx + ux * KAPPA, y + ny + uy * KAPPA, x + ux + nx * KAPPA, y + uy + ny * KAPPA,
                        x + ux, y + uy);
                addBezier(x + ux, y + uy, x + ux - nx * KAPPA, y + uy - ny * KAPPA, x - nx + ux * KAPPA, y - ny + uy * KAPPA,
                        x - nx, y - ny);
                closePath();
                break;
            case CAP_TRIANGLE:
                moveToRelative(x + nx, y + ny);
                addPoint(x + ux, y + uy);
                addPoint(x - nx, y - ny);
                closePath();
                break;
            default:
                break;
        }
    }
}

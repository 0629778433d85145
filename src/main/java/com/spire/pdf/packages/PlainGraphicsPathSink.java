package com.spire.pdf.packages;

/**
 * The outline of a stroke handed straight on to a path sink: the side ahead of the path is
 * written as it comes, the side back along the path is kept and written in reverse order when
 * the outline is closed, so the two sides make one closed figure. The stroker takes it for the
 * cap modes outside the plain ones (0 to 3 and 16); the end points it is told of at the path's
 * end (addCurve) only finish an outline left open.
 */
public class PlainGraphicsPathSink implements GraphicsPathSink {

    private static final int LINE = 2;
    private static final int QUAD = 4;
    private static final int CUBIC = 6;

    private final PathSink output;

    /** The coordinates of the side back along the path, each piece's points stored last first. */
    private float[] reverse = new float[64];
    private int reverseEnd;
    /** The kind (its number of coordinates) of each piece kept for the reverse side. */
    private int[] reverseKinds = new int[16];
    private int reverseCount;

    /** The sides of the outline as given, for caps and joins to measure against. */
    private final GraphicsStrokeOutline strokePen = new GraphicsStrokeOutline();

    public PlainGraphicsPathSink(float lineWidth, PathSink output, int lineCapInit, int lineJoinInit, int lineCap) {
        this.output = output;
    }

    @Override
    public void moveToRelative(float x, float y) {
        strokePen.getStartBounds().clear();
        strokePen.getEndBounds().clear();
        strokePen.getStartBounds().add(x, y);
        output.moveTo(x, y);
    }

    @Override
    public void addPoint(float x, float y) {
        strokePen.getStartBounds().add(x, y);
        output.lineTo(x, y);
    }

    @Override
    public void moveTo(float x, float y) {
        push(LINE, x, y, 0, 0, 0, 0);
    }

    @Override
    public void curveToRelative(float c1x, float c1y, float c2x, float c2y, float tx, float ty) {
        strokePen.getStartBounds().add(tx, ty);
        output.quadTo(c2x, c2y, tx, ty);
    }

    /** A piece of the reverse side: drawn backwards, it runs to (c1x, c1y) through the control point (c2x, c2y). */
    @Override
    public void curveTo(float c1x, float c1y, float c2x, float c2y, float tx, float ty) {
        push(QUAD, c1x, c1y, c2x, c2y, tx, ty);
    }

    @Override
    public void addBezier(float x1, float y1, float x2, float y2, float tx, float ty, float x3, float y3) {
        strokePen.getStartBounds().add(x3, y3);
        output.curveTo(x2, y2, tx, ty, x3, y3);
    }

    @Override
    public void addBezierRelative(float x1, float y1, float x2, float y2, float tx, float ty, float x3, float y3) {
        push(CUBIC, x1, y1, x2, y2, tx, ty);
    }

    /** The end of the stroked path: an outline still open is finished. */
    @Override
    public void addCurve(Point4 startSegment, Point4 firstControl, Point4 end, Point4 lastControl, Point4 capOffset, Point4 joinOffset) {
        if (reverseCount > 0) {
            closePath();
        }
    }

    @Override
    public void closePath() {
        while (reverseCount > 0) {
            int kind = reverseKinds[--reverseCount];
            reverseEnd -= kind;
            if (kind == LINE) {
                output.lineTo(reverse[reverseEnd], reverse[reverseEnd + 1]);
            } else if (kind == QUAD) {
                output.quadTo(reverse[reverseEnd], reverse[reverseEnd + 1], reverse[reverseEnd + 2], reverse[reverseEnd + 3]);
            } else {
                output.curveTo(reverse[reverseEnd], reverse[reverseEnd + 1], reverse[reverseEnd + 2],
                        reverse[reverseEnd + 3], reverse[reverseEnd + 4], reverse[reverseEnd + 5]);
            }
        }
        reverseEnd = 0;
        output.closePath();
    }

    @Override
    public GraphicsStrokeOutline getStrokePen() {
        return strokePen;
    }

    private void push(int kind, float x0, float y0, float x1, float y1, float x2, float y2) {
        strokePen.getEndBounds().add(x0, y0);
        if (reverseEnd + kind > reverse.length) {
            reverse = java.util.Arrays.copyOf(reverse, reverse.length * 2);
        }
        if (reverseCount == reverseKinds.length) {
            reverseKinds = java.util.Arrays.copyOf(reverseKinds, reverseKinds.length * 2);
        }
        reverseKinds[reverseCount++] = kind;
        if (kind == LINE) {
            reverse[reverseEnd++] = x0;
            reverse[reverseEnd++] = y0;
        } else if (kind == QUAD) {
            reverse[reverseEnd++] = x1;
            reverse[reverseEnd++] = y1;
            reverse[reverseEnd++] = x0;
            reverse[reverseEnd++] = y0;
        } else {
            reverse[reverseEnd++] = x2;
            reverse[reverseEnd++] = y2;
            reverse[reverseEnd++] = x1;
            reverse[reverseEnd++] = y1;
            reverse[reverseEnd++] = x0;
            reverse[reverseEnd++] = y0;
        }
    }
}

package com.spire.pdf.packages;

import java.awt.Shape;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;

/**
 * Turns the library's own paths ({@link GraphicsCanvas}, such as the figures of a {@link PdfPath2})
 * into Java 2D shapes and back, so that Java 2D can stroke, widen or test them. Segments, their
 * points and the winding rule are carried over unchanged (both sides number the rules alike:
 * 0 even-odd, 1 non-zero).
 */
public final class CanvasAdapter {

    private CanvasAdapter() {
    }

    /** A Java 2D path with the segments and winding rule of the given path. */
    public static Shape toShape(GraphicsCanvas canvas) {
        NumericSink it = canvas.getPaint(null);
        Path2D.Float shape = new Path2D.Float(
                it.getWindingRule() == GeneralPath.WIND_NON_ZERO ? Path2D.WIND_NON_ZERO : Path2D.WIND_EVEN_ODD);
        float[] c = new float[6];
        while (!it.isClosed()) {
            switch (it.writeFloats(c)) {
                case 0:
                    shape.moveTo(c[0], c[1]);
                    break;
                case 1:
                    shape.lineTo(c[0], c[1]);
                    break;
                case 2:
                    shape.quadTo(c[0], c[1], c[2], c[3]);
                    break;
                case 3:
                    shape.curveTo(c[0], c[1], c[2], c[3], c[4], c[5]);
                    break;
                case 4:
                    shape.closePath();
                    break;
                default:
                    break;
            }
            it.reset();
        }
        return shape;
    }

    /** A path builder holding the segments and winding rule of the given Java 2D shape. */
    public static ClipTrackingCanvas toPathBuilder(Shape shape) {
        return new ClipTrackingCanvas(toPath(shape));
    }

    /** A path with the segments and winding rule of the given Java 2D shape. */
    static GeneralPath toPath(Shape shape) {
        PathIterator it = shape.getPathIterator(null);
        GeneralPath path = new GeneralPath(
                it.getWindingRule() == PathIterator.WIND_NON_ZERO ? GeneralPath.WIND_NON_ZERO : GeneralPath.WIND_EVEN_ODD);
        float[] c = new float[6];
        while (!it.isDone()) {
            switch (it.currentSegment(c)) {
                case PathIterator.SEG_MOVETO:
                    path.moveTo(c[0], c[1]);
                    break;
                case PathIterator.SEG_LINETO:
                    path.lineTo(c[0], c[1]);
                    break;
                case PathIterator.SEG_QUADTO:
                    path.quadTo(c[0], c[1], c[2], c[3]);
                    break;
                case PathIterator.SEG_CUBICTO:
                    path.curveTo(c[0], c[1], c[2], c[3], c[4], c[5]);
                    break;
                case PathIterator.SEG_CLOSE:
                    path.closePath();
                    break;
                default:
                    break;
            }
            it.next();
        }
        return path;
    }

    /** A path builder holding a copy of the segments and winding rule of the given path. */
    public static ClipTrackingCanvas toPathBuilder(GraphicsCanvas canvas) {
        return new ClipTrackingCanvas(canvas);
    }
}

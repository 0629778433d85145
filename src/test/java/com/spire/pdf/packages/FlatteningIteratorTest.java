/*
 * Compares a MutableBounds round rectangle's outline with RoundRectangle2D's path, segment by
 * segment. assertSameOutline rotates both by the same transform, walks the JDK iterator, and
 * checks the segment type and each coordinate at each step. The outline must report closed exactly
 * when the JDK path runs out.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.RoundRectangle2D;
import org.junit.Test;

/**
 * The outline of a rounded rectangle (a metafile's RoundRect, a renderer's round-rectangle fill),
 * segment by segment, against java.awt.geom.RoundRectangle2D's: corners as quarter-ellipse cubics,
 * arcs wider or taller than the rectangle held to its size, negative arcs taken as their size.
 */
public class FlatteningIteratorTest {

    private static void assertSameOutline(double x, double y, double w, double h, double arcWidth, double arcHeight) {
        String what = x + ", " + y + ", " + w + ", " + h + ", " + arcWidth + ", " + arcHeight;
        // Both shapes get the same 30-degree rotation about (40, 35), so the corner cubics are
        // compared in rotated form.
        NumericSink outline = new MutableBounds(x, y, w, h, arcWidth, arcHeight)
                .getPaint(AffineMatrix3.getRotateInstance(Math.toRadians(30), 40, 35));
        PathIterator expected = new RoundRectangle2D.Double(x, y, w, h, arcWidth, arcHeight)
                .getPathIterator(AffineTransform.getRotateInstance(Math.toRadians(30), 40, 35));
        double[] got = new double[6];
        double[] wanted = new double[6];
        int segments = 0;
        while (!expected.isDone()) {
            // The outline must not end before the JDK path does.
            assertTrue(what, !outline.isClosed());
            int type = expected.currentSegment(wanted);
            // writeDoubles returns the segment type and fills got with its coordinates.
            assertEquals(what + " segment " + segments, type, outline.writeDoubles(got));
            // RoundRectangle2D only emits moves, lines, cubics and a close, so no quadratic case
            // is needed.
            int points = type == PathIterator.SEG_CUBICTO ? 3 : (type == PathIterator.SEG_CLOSE ? 0 : 1);
            for (int i = 0; i < 2 * points; i++) {
                assertEquals(what + " segment " + segments, wanted[i], got[i], 1e-9);
            }
            expected.next();
            // reset is called where the oracle calls next, once per compared segment.
            outline.reset();
            segments++;
        }
        // The outline must end when the JDK path ends, so the two have the same number of
        // segments.
        assertTrue(what, outline.isClosed());
    }

    @Test
    public void givesTheSidesAndQuarterEllipseCorners() {
        assertSameOutline(10, 20, 80, 50, 20, 30);
        // With zero arcs the corners are square.
        assertSameOutline(5, 5, 60, 40, 0, 0);
    }

    @Test
    public void holdsArcsToTheRectanglesSizeAndTakesNegativeArcsAsTheirSize() {
        // An arc width of 200 is wider than the rectangle's 80 and is held to 80.
        assertSameOutline(10, 20, 80, 50, 200, 30);
        // An arc width of -40 is used as 40.
        assertSameOutline(10, 20, 80, 50, -40, 20);
    }
}

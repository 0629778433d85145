package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.geom.Ellipse2D;
import org.junit.Test;

/**
 * An ellipse (the OvalShape the path renderer fills) against rectangles, as java.awt.geom.Ellipse2D
 * answers: it contains a rectangle whose corners all lie inside it, and it intersects one that
 * reaches inside it at all.
 */
public class EllipseShapeTest {

    @Test
    public void containsRectanglesWhollyInsideAndIntersectsThoseThatReachIn() {
        OvalShape oval = new OvalShape(0f, 0f, 10f, 6f);
        Ellipse2D expected = new Ellipse2D.Double(0, 0, 10, 6);
        double[][] rectangles = {
            {4, 2, 2, 2},    // about the centre, wholly inside
            {-5, 2, 6, 2},   // reaching in from the left
            {8.5, 0, 3, 1},  // over the top right corner of the frame, outside the ellipse
            {-2, -2, 14, 10} // around the whole ellipse
        };
        for (double[] r : rectangles) {
            String at = r[0] + ", " + r[1] + ", " + r[2] + ", " + r[3];
            assertEquals("contains " + at, expected.contains(r[0], r[1], r[2], r[3]),
                    oval.containsRect(r[0], r[1], r[2], r[3]));
            assertEquals("intersects " + at, expected.intersects(r[0], r[1], r[2], r[3]),
                    oval.intersectsRect(r[0], r[1], r[2], r[3]));
        }
    }
}

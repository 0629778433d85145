package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.geom.Ellipse2D;
import org.junit.Test;

/**
 * An ellipse (the OvalShape the path renderer fills) against rectangles, as java.awt.geom.Ellipse2D
 * answers; as the library's shapes name the two tests, containsRect tells whether a rectangle
 * reaches inside the ellipse at all and intersectsRect whether its corners all lie inside it.
 */
public class EllipseShapeTest {

    @Test
    public void meetsRectanglesThatReachInAndHoldsThoseWhollyInside() {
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
            assertEquals("meets " + at, expected.intersects(r[0], r[1], r[2], r[3]),
                    oval.containsRect(r[0], r[1], r[2], r[3]));
            assertEquals("holds " + at, expected.contains(r[0], r[1], r[2], r[3]),
                    oval.intersectsRect(r[0], r[1], r[2], r[3]));
        }
    }
}

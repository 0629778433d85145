/*
 * Checks RectF2 against java.awt.geom on the same numbers: random pairs of rectangles are
 * intersected both ways, and a rectangle is moved by a composite matrix and then bounded. The
 * helper assertSame compares x, y, width and height within 1e-3, so float rounding in either
 * computation still passes.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.Random;
import org.junit.Test;

/**
 * The float rectangle that layout and rendering measure with: the overlap of two rectangles (as
 * the layout's regions take a run's overlap width), empty when they are apart, and the bounds of a
 * rectangle moved by a matrix, both as java.awt.geom gives them.
 */
public class RectF2Test {

    private static void assertSame(Rectangle2D expected, RectF2 actual) {
        assertEquals(expected.getX(), actual.getX(), 1e-3);
        assertEquals(expected.getY(), actual.getY(), 1e-3);
        assertEquals(expected.getWidth(), actual.getWidth(), 1e-3);
        assertEquals(expected.getHeight(), actual.getHeight(), 1e-3);
    }

    @Test
    public void overlapIsTheJdksIntersectionAndEmptyWhenApart() {
        // The fixed seed gives the same 200 pairs on every run. Each coordinate is 0 to 99.5 in
        // half steps, and the added 1 keeps every width and height at least 1.
        Random random = new Random(5);
        int apart = 0;
        for (int i = 0; i < 200; i++) {
            float[] v = new float[8];
            for (int k = 0; k < 8; k++) {
                v[k] = random.nextInt(200) / 2f;
            }
            RectF2 a = new RectF2(v[0], v[1], v[2] + 1, v[3] + 1);
            RectF2 b = new RectF2(v[4], v[5], v[6] + 1, v[7] + 1);
            Rectangle2D expected = new Rectangle2D.Float(v[0], v[1], v[2] + 1, v[3] + 1)
                    .createIntersection(new Rectangle2D.Float(v[4], v[5], v[6] + 1, v[7] + 1));
            RectF2 overlap = RectF2.intersect(a, b);
            // The JDK reports separated rectangles with a negative width or height, and RectF2
            // must then give all zeros. Rectangles that only share an edge give a width or height
            // of 0, so they are checked in the else branch.
            if (expected.getWidth() < 0 || expected.getHeight() < 0) {
                apart++;
                assertSame(new Rectangle2D.Float(), overlap);
            } else {
                assertSame(expected, overlap);
                a.intersect(b);
                assertSame(expected, a);
            }
        }
        // Without at least one separated pair, the empty-result branch would go untested.
        assertTrue(apart > 0);
    }

    @Test
    public void movedRectangleIsBoundedAsTheJdkBoundsItsTransformedShape() {
        AffineTransform turn = AffineTransform.getTranslateInstance(40, -15);
        turn.rotate(Math.toRadians(30));
        turn.scale(2, 0.5);
        turn.shear(0.25, 0);
        double[] m = new double[6];
        // getMatrix fills m00, m10, m01, m11, m02, m12, the order in which Matrix5 takes them
        // here.
        turn.getMatrix(m);
        Matrix5 matrix = new Matrix5(m[0], m[1], m[2], m[3], m[4], m[5]);
        Rectangle2D rectangle = new Rectangle2D.Float(10, 20, 30, 12);
        RectF2 moved = new RectF2(10, 20, 30, 12).transform(matrix);
        assertSame(turn.createTransformedShape(rectangle).getBounds2D(), moved);
    }
}

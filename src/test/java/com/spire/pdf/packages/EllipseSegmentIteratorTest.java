package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.NoSuchElementException;
import org.junit.Test;

/**
 * An ellipse's outline as a path: a move to the right end of its middle line, four cubic Bezier
 * arcs (one a quarter) and a close; the control points lie 4/3 (sqrt 2 - 1) of a radius along
 * the tangents, which puts each arc's midpoint on the ellipse.
 */
public class EllipseSegmentIteratorTest {

    private static final double X = 10, Y = 20, W = 100, H = 50;

    /** ((x - cx) / rx)^2 + ((y - cy) / ry)^2, 1 on the ellipse. */
    private static double onEllipse(double x, double y) {
        double dx = (x - (X + W / 2)) / (W / 2);
        double dy = (y - (Y + H / 2)) / (H / 2);
        return dx * dx + dy * dy;
    }

    @Test
    public void outlineIsAMoveFourQuarterArcsAndAClose() {
        NumericSink path = new RectangleF(X, Y, W, H).getPaint(null);
        double[] c = new double[6];
        assertEquals(0, path.writeDoubles(c));
        assertEquals(X + W, c[0], 1e-9);
        assertEquals(Y + H / 2, c[1], 1e-9);
        double[][] ends = {{X + W / 2, Y + H}, {X, Y + H / 2}, {X + W / 2, Y}, {X + W, Y + H / 2}};
        double px = c[0], py = c[1];
        for (double[] end : ends) {
            path.reset();
            assertFalse(path.isClosed());
            assertEquals(3, path.writeDoubles(c));
            assertEquals(end[0], c[4], 1e-9);
            assertEquals(end[1], c[5], 1e-9);
            // the tangent at each end is the ellipse's: first control on the start's axis line
            assertTrue(Math.abs(c[0] - px) < 1e-9 || Math.abs(c[1] - py) < 1e-9);
            double mx = (px + 3 * c[0] + 3 * c[2] + c[4]) / 8;
            double my = (py + 3 * c[1] + 3 * c[3] + c[5]) / 8;
            assertEquals(1.0, onEllipse(mx, my), 1e-12);
            px = c[4];
            py = c[5];
        }
        path.reset();
        assertEquals(4, path.writeDoubles(c));
        path.reset();
        assertTrue(path.isClosed());
        try {
            path.writeDoubles(c);
            fail("a finished path has no segment");
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void transformAppliesToEveryPointAndNegativeSizeGivesNoPath() {
        NumericSink path = new RectangleF(X, Y, W, H).getPaint(AffineMatrix3.getTranslateInstance(5, -5));
        float[] c = new float[6];
        assertEquals(0, path.writeFloats(c));
        assertEquals(X + W + 5, c[0], 1e-4);
        assertEquals(Y + H / 2 - 5, c[1], 1e-4);
        path.reset();
        assertEquals(3, path.writeFloats(c));
        assertEquals(X + W / 2 + 5, c[4], 1e-4);
        assertEquals(Y + H - 5, c[5], 1e-4);

        assertTrue(new RectangleF(X, Y, -1, H).getPaint(null).isClosed());
    }
}

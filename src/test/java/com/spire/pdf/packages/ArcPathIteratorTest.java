package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.PathIterator;
import org.junit.Test;

/**
 * The outline of an elliptical arc as the metafile arc, chord, pie and ellipse records draw it
 * (PdfRectangle's path): a move to the start, cubic pieces of at most 90 degrees whose handles are
 * 4/3 tan(piece / 4) of the radius long, then for a chord (1) the close and for a pie (2) a line to
 * the centre and the close; angles count counter-clockwise with y down. Checked against the
 * segments of java.awt.geom.Arc2D, which follow the same rules.
 */
public class ArcPathIteratorTest {

    private static void assertSameOutline(double x, double y, double w, double h, double start, double sweep, int mode,
            AffineMatrix3 transform, boolean floats) {
        NumericSink path = new PdfRectangle((float) x, (float) y, (float) w, (float) h, (float) start, (float) sweep, mode)
                .getPaint(transform);
        AffineTransform awt = transform == null ? null : new AffineTransform(transform.scaleX, transform.shearY,
                transform.shearX, transform.scaleY, transform.translateX, transform.translateY);
        PathIterator reference = new Arc2D.Double(x, y, w, h, start, sweep, mode).getPathIterator(awt);
        String arc = start + " + " + sweep + " mode " + mode;
        assertEquals(arc, reference.getWindingRule(), path.flush());
        int segments = 0;
        for (; !reference.isDone(); reference.next(), path.reset(), segments++) {
            assertTrue(arc + ": ended after " + segments + " segments", !path.isClosed());
            double[] expected = new double[6];
            double[] actual = new double[6];
            int type;
            if (floats) {
                float[] single = new float[6];
                type = path.writeFloats(single);
                for (int i = 0; i < 6; i++) {
                    actual[i] = single[i];
                }
            } else {
                type = path.writeDoubles(actual);
            }
            assertEquals(arc + ", segment " + segments, reference.currentSegment(expected), type);
            assertArrayEquals(arc + ", segment " + segments, expected, actual, floats ? 1e-3 : 1e-9);
        }
        assertTrue(arc + ": goes on after " + segments + " segments", path.isClosed());
    }

    @Test
    public void outlinesArcsChordsAndPiesAsAwtDoes() {
        assertSameOutline(10, 20, 200, 100, 0, 360, 1, null, false);
        assertSameOutline(10, 20, 200, 100, 45, 270, 2, null, true);
        assertSameOutline(0, 0, 50, 80, 120, -200, 1, null, false);
        assertSameOutline(0, 0, 50, 80, -30, 100, 0, AffineMatrix3.getRotateInstance(0.4), false);
        // arcs under 45 degrees still give a curve
        assertSameOutline(5, 5, 40, 40, 10, 30, 0, null, false);
        assertSameOutline(5, 5, 40, 40, 200, -44, 2, new AffineMatrix3(2.0, 0.0, 0.5, 1.0, 3.0, -7.0), true);
    }

    @Test
    public void anEmptyFrameHasNoOutlineAndAnExhaustedOneRefusesMore() {
        NumericSink empty = new PdfRectangle(0, 0, -1, 5, 0, 90, 0).getPaint(null);
        assertTrue(empty.isClosed());
        try {
            empty.writeDoubles(new double[6]);
            fail("a segment came from an empty outline");
        } catch (java.util.NoSuchElementException expected) {
        }
    }
}

package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Curve helpers: the roots of a cubic in [0, 1], curve subdivision and the approximation of
 * circles and ellipses with cubic Bezier curves.
 */
public class BezierMathTest {

    /** -t(t - 0.5)(t - 2): zero at 0, falling to a minimum, then crossing zero at 0.5. */
    @Test
    public void cubicRootsFindsTheCrossingAfterARootAtZero() {
        float[] roots = new float[3];
        assertEquals(2, BezierMath.cubicRoots(-1f, 2.5f, -1f, 0f, roots));
        assertEquals(0f, roots[0], 0f);
        assertEquals(0.5f, roots[1], 1e-3f);
    }
}

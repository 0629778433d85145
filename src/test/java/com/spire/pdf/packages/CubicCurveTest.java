package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import org.junit.Test;

/**
 * The Bezier curve arithmetic the path stroker offsets curves with: the power-basis form of
 * quadratic and cubic Bezier segments and their derivatives, the parameters of their extrema and
 * inflection points, and where the radius of curvature crosses a given width.
 */
public class CubicCurveTest {

    /** The S-curve (0,0) (1,1) (2,-1) (3,0): x = 3t, y = 3t(1-t)(1-2t). */
    private static final float[] S = {0, 0, 1, 1, 2, -1, 3, 0};

    private static double bezier(double t, float... p) {
        double u = 1 - t;
        return p.length == 3
                ? u * u * p[0] + 2 * u * t * p[1] + t * t * p[2]
                : u * u * u * p[0] + 3 * u * u * t * p[1] + 3 * u * t * t * p[2] + t * t * t * p[3];
    }

    private static float[] sorted(float[] roots, int count) {
        float[] r = Arrays.copyOf(roots, count);
        Arrays.sort(r);
        return r;
    }

    @Test
    public void curvesAndTheirDerivativesFollowTheBernsteinForm() {
        float[] quad = {1, 2, 5, -3, 7, 4};
        CubicCurve c = new CubicCurve();
        for (float[] p : new float[][] {quad, {1, 2, 4, 8, -3, 5, 6, -1}}) {
            c.setPoints(p, p.length);
            boolean cubic = p.length == 8;
            float[] xs = cubic ? new float[] {p[0], p[2], p[4], p[6]} : new float[] {p[0], p[2], p[4]};
            float[] ys = cubic ? new float[] {p[1], p[3], p[5], p[7]} : new float[] {p[1], p[3], p[5]};
            for (double t = 0; t <= 1.0001; t += 0.125) {
                assertEquals(bezier(t, xs), c.evalCubic((float) t), 1e-4);
                assertEquals(bezier(t, ys), c.evalCubicY((float) t), 1e-4);
                double h = 1e-4;
                assertEquals((bezier(t + h, xs) - bezier(t - h, xs)) / (2 * h), c.evalDerivative((float) t), 1e-3);
                assertEquals((bezier(t + h, ys) - bezier(t - h, ys)) / (2 * h), c.evalQuadratic((float) t), 1e-3);
            }
        }
        try {
            c.setPoints(new float[4], 4);
            fail("a curve of two points was taken");
        } catch (InternalError expected) {
        }
    }

    @Test
    public void extremaAndInflectionPointsOfTheSCurve() {
        CubicCurve c = new CubicCurve();
        c.setCubic(S[0], S[1], S[2], S[3], S[4], S[5], S[6], S[7]);
        float[] roots = new float[4];
        // y' = 3(1 - 6t + 6t^2) = 0 at t = (3 -+ sqrt 3) / 6
        float r = (float) (Math.sqrt(3) / 6);
        assertArrayEquals(new float[] {0.5f - r, 0.5f + r}, sorted(roots, c.solveQuadraticY(roots, 0)), 1e-5f);
        // x' = 3 everywhere: no extremum in x
        assertEquals(0, c.solveLinearRoots(roots, 0));
        // the curve turns from left to right in its middle
        assertEquals(1, c.solveQuadraticRoots(roots, 1));
        assertEquals(0.5f, roots[1], 1e-6f);

        // a quadratic with its x extremum at t = 1/2: (0,0) (2,1) (0,2)
        c.setQuadratic(0, 0, 2, 1, 0, 2);
        assertEquals(1, c.solveLinearRoots(roots, 0));
        assertEquals(0.5f, roots[0], 1e-6f);
        assertEquals(0, c.solveQuadraticY(roots, 0));
    }

    /** Radius of curvature of the S-curve at t, from its Bernstein derivatives. */
    private static double radius(double t) {
        double dx = 3, dy = 3 * (1 - 6 * t + 6 * t * t), ddy = 3 * (-6 + 12 * t);
        return Math.pow(dx * dx + dy * dy, 1.5) / Math.abs(dx * ddy);
    }

    @Test
    public void curveIsSplitWhereItsRadiusOfCurvatureCrossesTheWidth() {
        CubicCurve c = new CubicCurve();
        c.setCubic(S[0], S[1], S[2], S[3], S[4], S[5], S[6], S[7]);
        for (float width : new float[] {0.5f, 1f, 2f}) {
            float[] ts = new float[10];
            int n = c.splitAtLevel(ts, 0, width, 1e-4f);
            int crossings = 0;
            for (int i = 1; i <= 1000; i++) {
                if ((radius((i - 1) / 1000.0) - width) * (radius(i / 1000.0) - width) < 0) {
                    crossings++;
                }
            }
            assertEquals("crossings at width " + width, crossings, n);
            for (int i = 0; i < n; i++) {
                assertEquals("radius at t = " + ts[i], width, radius(ts[i]), width * 1e-2);
            }
        }
    }
}

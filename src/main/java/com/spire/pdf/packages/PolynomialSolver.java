package com.spire.pdf.packages;

/**
 * Finds the real roots of quadratic and cubic polynomials, as curve code needs them: the roots
 * are written into an array from an offset and their number is returned.
 */
public final class PolynomialSolver {
    private static final double EPSILON = 1e-9;

    private PolynomialSolver() {
    }

    /** The real roots of a t^2 + b t + c = 0 (of b t + c = 0 where a is 0). */
    public static int solveQuadratic(float a, float b, float c, float[] res, int off) {
        int count = 0;
        if (Math.abs(a) < EPSILON) {
            if (Math.abs(b) >= EPSILON) {
                res[off + count++] = -c / b;
            }
            return count;
        }
        double discriminant = (double) b * b - 4.0 * a * c;
        if (discriminant < 0) {
            return 0;
        }
        if (discriminant == 0) {
            res[off + count++] = (float) (-b / (2.0 * a));
            return count;
        }
        double root = Math.sqrt(discriminant);
        // the form that avoids cancellation
        double q = b < 0 ? -0.5 * (b - root) : -0.5 * (b + root);
        res[off + count++] = (float) (q / a);
        res[off + count++] = (float) (c / q);
        return count;
    }

    /**
     * The real roots of a t^3 + b t^2 + c t + d = 0 that lie between min and max (both
     * included).
     */
    public static int solveCubic(float a, float b, float c, float d, float[] res, int off, float min, float max) {
        float[] roots = new float[3];
        int found;
        if (Math.abs(a) < EPSILON) {
            found = solveQuadratic(b, c, d, roots, 0);
        } else {
            double p = b / (double) a;
            double q = c / (double) a;
            double r = d / (double) a;
            // t = x - p/3 turns it into x^3 + e x + f = 0
            double e = q - p * p / 3.0;
            double f = 2.0 * p * p * p / 27.0 - p * q / 3.0 + r;
            double shift = -p / 3.0;
            double discriminant = f * f / 4.0 + e * e * e / 27.0;
            if (Math.abs(discriminant) < EPSILON) {
                double u = Math.cbrt(-f / 2.0);
                roots[0] = (float) (2.0 * u + shift);
                roots[1] = (float) (-u + shift);
                found = Math.abs(u) < EPSILON ? 1 : 2;
            } else if (discriminant > 0) {
                double s = Math.sqrt(discriminant);
                roots[0] = (float) (Math.cbrt(-f / 2.0 + s) + Math.cbrt(-f / 2.0 - s) + shift);
                found = 1;
            } else {
                double radius = 2.0 * Math.sqrt(-e / 3.0);
                double angle = Math.acos(3.0 * f / (e * radius)) / 3.0;
                for (int k = 0; k < 3; k++) {
                    roots[k] = (float) (radius * Math.cos(angle - 2.0 * Math.PI * k / 3.0) + shift);
                }
                found = 3;
            }
        }
        int count = 0;
        for (int i = 0; i < found; i++) {
            if (roots[i] >= min && roots[i] <= max) {
                res[off + count++] = roots[i];
            }
        }
        return count;
    }
}

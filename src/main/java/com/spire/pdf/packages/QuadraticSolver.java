package com.spire.pdf.packages;

/**
 * Solves quadratic equations, as the curve code needs them for extremes and inflections.
 */
public final class QuadraticSolver {

    private QuadraticSolver() {
    }

    /**
     * Solves eqn[2]*x*x + eqn[1]*x + eqn[0] = 0 and puts the real roots into res, which may be
     * the same array as eqn.
     *
     * @return the number of roots, or -1 when every x solves it (all coefficients zero)
     */
    public static int solveQuadratic(double[] eqn, double[] res) {
        double a = eqn[2];
        double b = eqn[1];
        double c = eqn[0];
        if (a == 0.0) {
            if (b == 0.0) {
                return c == 0.0 ? -1 : 0;
            }
            res[0] = -c / b;
            return 1;
        }
        double discriminant = b * b - 4.0 * a * c;
        if (discriminant < 0.0) {
            return 0;
        }
        if (discriminant == 0.0) {
            res[0] = -b / (2.0 * a);
            return 1;
        }
        // q keeps the sign of b, so that neither root is found by subtracting nearly equal numbers.
        double q = -0.5 * (b + (b < 0.0 ? -Math.sqrt(discriminant) : Math.sqrt(discriminant)));
        res[0] = q / a;
        res[1] = c / q;
        return 2;
    }
}

/*
 * Finds where lines, quadratic curves and cubic curves cross, and evaluates and splits such curves
 * by parameter. Curve-curve searches turn each curve's control points into power-basis
 * coefficients per axis. They then run a Newton iteration from fixed seeds on the diagonal and
 * keep every converged pair (u, v) that lies in the unit square. Line-curve searches instead
 * substitute the curve into the line's equation, hand the polynomial to PathGeometry3's solvers,
 * and recover the segment parameter from one coordinate. The finders write into a caller-supplied
 * roots array as consecutive (first, second) parameter pairs and return how many pairs they wrote.
 */
package com.spire.pdf.packages;

public class BezierUtils
{
    /**
     * Tolerance of 1e-14: the Newton loops stop once a step moves (u, v) by no more than this, and
     * lineSegmentIntersect and lineSegmentIntersection treat a determinant below it as parallel.
     */
    public static final double EPSILON = Math.pow(10, -14);

    // Newton iteration for the parameters (u, v) where two cubic curves meet
    private static void refineCubicIntersection(double[] axc,
                                                double[] axd,
                                                double[] bxc,
                                                double[] bxd,
                                                double[] ua)
    {
        // Solves A(u) - B(v) = 0 for two cubics given as power coefficients, with index 0 the t^3
        // term and index 3 the constant. u0 and v0 start at 0, so the first loop test passes for
        // any seed away from the origin.
        double det, dfU, dfV;
        double u0 = 0;
        double v0 = 0;
        double u = ua[0];
        double v = ua[1];

        // Stops once the Euclidean length of the last Newton step is at most EPSILON.
        while (Math.sqrt(((u0 - u) * (u0 - u) + (v0 - v) * (v0 - v))) > EPSILON)
        {
            // The Jacobian of A(u) - B(v) is [[dxdu, -dxdv], [dydu, -dydv]], and det is its
            // determinant.
            double dxdu = 3 * u * u * axc[0] + 2 * u * axc[1] + axc[2];
            double dxdv = 3 * v * v * bxc[0] + 2 * v * bxc[1] + bxc[2];
            double dydu = 3 * u * u * axd[0] + 2 * u * axd[1] + axd[2];
            double dydv = 3 * v * v * bxd[0] + 2 * v * bxd[1] + bxd[2];
            det = -dxdu * dydv + dydu * dxdv;

            // A singular Jacobian ends the loop with (u, v) at the last iterate, which the caller
            // range-checks like any other result.
            if (det == 0)
            {
                break;
            }

            // dfx and dfy are the x and y gaps A(u) - B(v) at the current iterate; both vanish at
            // an intersection.
            double dfx = u * u * u * axc[0] + u * u * axc[1] + axc[2] * u + axc[3] - v * v * v * bxc[0]
                    - v * v * bxc[1] - bxc[2] * v - bxc[3];
            double dfy = u * u * u * axd[0] + u * u * axd[1] + axd[2] * u + axd[3] - v * v * v * bxd[0]
                    - v * v * bxd[1] - bxd[2] * v - bxd[3];
            // By the 2x2 adjugate formula these are the Newton step scaled by det, so dividing by
            // det below yields the step itself.
            dfU = -dfx * dydv + dfy * dxdv;
            dfV = dxdu * dfy - dydu * dfx;

            // The previous iterate is saved before each update so the loop test measures this
            // step's length.
            u0 = u;
            u -= dfU / det;
            v0 = v;
            v -= dfV / det;
        }

        // The refined parameters go back into the caller's array, which is how the caller reads
        // the result.
        ua[0] = (u);
        ua[1] = (v);
    }

    /**
     * Intersects cubic (x0,y0),(c1x,c1y),(c2x,c2y),(x1,y1) with cubic
     * (x2,y2),(c3x,c3y),(c4x,c4y),(x3,y3). Each seed that converges inside [0,1]x[0,1] adds one
     * (u, v) pair, so roots needs six slots. Results are not compared, so two seeds reaching the
     * same crossing give two equal entries.
     */
    public static int findCubicIntersections(double x0,
                                             double y0,
                                             double c1x,
                                             double c1y,
                                             double c2x,
                                             double c2y,
                                             double x1,
                                             double y1,
                                             double x2,
                                             double y2,
                                             double c3x,
                                             double c3y,
                                             double c4x,
                                             double c4y,
                                             double x3,
                                             double y3,
                                             double[] roots)
    {

        int solutions = 0;
        double[] result = new double[3];
        double[] axc = new double[4];
        double[] axd = new double[4];
        double[] bxc = new double[4];
        double[] bxd = new double[4];
        // Cubic Bernstein in power form, t^3 term first: for p0..p3, P(t) = (-p0+3p1-3p2+p3)t^3 +
        // (3p0-6p1+3p2)t^2 + (-3p0+3p1)t + p0. Example: x values 0, 1, 2, 3 give 0, 0, 3, 0, i.e.
        // x = 3t.
        axc[0] = -x0 + 3 * c1x - 3 * c2x + x1;
        axc[1] = 3 * x0 - 6 * c1x + 3 * c2x;
        axc[2] = -3 * x0 + 3 * c1x;
        axc[3] = x0;
        axd[0] = -y0 + 3 * c1y - 3 * c2y + y1;
        axd[1] = 3 * y0 - 6 * c1y + 3 * c2y;
        axd[2] = -3 * y0 + 3 * c1y;
        axd[3] = y0;
        bxc[0] = -x2 + 3 * c3x - 3 * c4x + x3;
        bxc[1] = 3 * x2 - 6 * c3x + 3 * c4x;
        bxc[2] = -3 * x2 + 3 * c3x;
        bxc[3] = x2;
        bxd[0] = -y2 + 3 * c3y - 3 * c4y + y3;
        bxd[1] = 3 * y2 - 6 * c3y + 3 * c4y;
        bxd[2] = -3 * y2 + 3 * c3y;
        bxd[3] = y2;
        // The refinement overwrites result, so each seed must be written again before its call.
        result[1] = 0.25;
        result[0] = 0.25;
        refineCubicIntersection(axc, axd, bxc, bxd, result);

        // Keeps only parameters inside both curves' [0,1] ranges; solutions doubles as the write
        // index into roots.
        if (result[0] <= 1 && result[0] >= 0 && result[1] >= 0 && result[1] <= 1)
        {
            roots[2 * solutions + 0] = result[0];
            roots[2 * solutions + 1] = result[1];
            ++solutions;
        }

        result[1] = 0.5;
        result[0] = 0.5;
        refineCubicIntersection(axc, axd, bxc, bxd, result);

        if (result[0] <= 1 && result[0] >= 0 && result[1] >= 0 && result[1] <= 1)
        {
            roots[2 * solutions + 0] = result[0];
            roots[2 * solutions + 1] = result[1];
            ++solutions;
        }

        result[1] = 0.75;
        result[0] = 0.75;
        refineCubicIntersection(axc, axd, bxc, bxd, result);

        if (result[0] <= 1 && result[0] >= 0 && result[1] >= 0 && result[1] <= 1)
        {
            roots[2 * solutions + 0] = result[0];
            roots[2 * solutions + 1] = result[1];
            ++solutions;
        }

        return solutions;
    }

    /**
     * Linear interpolation: t = 0 gives a and t = 1 gives b. Example: t = 0.25 between 2 and 6
     * gives 0.75*2 + 0.25*6 = 3.
     */
    public static double lerp(double t, double a, double b)
    {
        return (1 - t) * a + b * t;
    }

    // Intersects the segment (x0, y0)-(x1, y1) with the quadratic curve (x2, y2), (x3, y3), (x4, y4)
    public static int findQuadLineIntersections(double x0,
                                                double y0,
                                                double x1,
                                                double y1,
                                                double x2,
                                                double y2,
                                                double x3,
                                                double y3,
                                                double x4,
                                                double y4,
                                                double[] roots)
    {

        // Results are (t on the curve, s on the segment) pairs, at most two, so roots needs four
        // slots.
        int solutions = 0;
        double[] axd = new double[3];
        double[] axc = new double[2];
        double[] solvedRoots = new double[2];
        double dy = y1 - y0;
        double dx = x1 - x0;
        // Coefficients, lowest power first, of (Qx(t) - x0)*dy - (Qy(t) - y0)*dx, which is zero
        // where the curve point lies on the segment's line. Example: segment (0,0)-(2,0) and curve
        // (0,-1),(1,1),(2,-1) give 2, -8, 8, i.e. 2(2t - 1)^2, a double root at t = 0.5 where the
        // curve touches the segment.
        axd[0] = (x2 - x0) * dy - (y2 - y0) * dx;
        axd[1] = 2 * dy * (x3 - x2) - 2 * dx * (y3 - y2);
        axd[2] = (x2 - 2 * x3 + x4) * dy - (y2 - 2 * y3 + y4) * dx;
        int rootCount = PathGeometry3.solveQuadratic(axd, solvedRoots);

        if (rootCount == 0)
        {
            return 0;
        }

        for (int i = 0; i < rootCount; ++i)
        {
            // s is read from x, or from y for a vertical segment, and is 0 for a zero-length
            // segment. In the example, Qx(0.5) = 1, so s = (1 - 0)/2 = 0.5.
            if (dx != 0)
            {
                axc[i] = (quadraticBezierPoint(solvedRoots[i], x2, x3, x4) - x0) / dx;
            }
            else if (dy != 0)
            {
                axc[i] = (quadraticBezierPoint(solvedRoots[i], y2, y3, y4) - y0) / dy;
            }
            else
            {
                axc[i] = 0;
            }

            // Keeps a crossing only when it lies on both pieces and not on their extensions.
            if (solvedRoots[i] >= 0 && solvedRoots[i] <= 1 && axc[i] >= 0 && axc[i] <= 1)
            {
                roots[2 * solutions + 0] = solvedRoots[i];
                roots[2 * solutions + 1] = axc[i];
                ++solutions;
            }
        }

        return solutions;
    }

    /**
     * Evaluates one coordinate of a cubic Bernstein curve at t. Example: at t = 0.5 the weights
     * are 1/8, 3/8, 3/8, 1/8, so values 0, 0, 1, 1 give 0.5.
     */
    public static double cubicBezierPoint(double t,
                                          double x0,
                                          double x1,
                                          double x2,
                                          double x3)
    {
        return (1 - t) * x0 * (1.0 - t) * (1.0 - t) + 3 * x1 * (1.0 - t) * (1.0 - t) * t + 3 * x2 * (1.0 - t) * t * t +
                x3 * t * t * t;
    }

    /**
     * One in-place interpolation step on the (x, y) pairs in subdivisions. With isSubWrite, pair
     * 2-3 becomes the blend of pairs 0-1 and 2-3; otherwise pair 2-3 becomes the blend of pairs
     * 2-3 and 4-5. Old values are lost, and the array needs four or six slots. Example: t = 0.5
     * with x values 0 and 4 gives 2.
     */
    public static void subdivideCurveHalf(double[] subdivisions, double t, boolean isSubWrite)
    {
        if (isSubWrite)
        {
            subdivisions[2] = (1 - t) * subdivisions[0] + subdivisions[2] * t;
            subdivisions[3] = (1 - t) * subdivisions[1] + subdivisions[3] * t;
        }
        else
        {
            subdivisions[2] = (1 - t) * subdivisions[2] + subdivisions[4] * t;
            subdivisions[3] = (1 - t) * subdivisions[3] + subdivisions[5] * t;
        }
    }

    /**
     * Quadratic Bernstein evaluation. Example: at t = 0.5 the weights are 0.25, 0.5, 0.25, so 0,
     * 2, 0 give 1.
     */
    public static double quadraticBezierPoint(double t,
                                              double x0,
                                              double x1,
                                              double x2)
    {
        return (1 - t) * x0 * (1 - t) + 2 * x1 * t * (1 - t) + x2 * t * t;
    }

    // Newton iteration for the parameters (u, v) where a quadratic and a cubic curve meet
    private static void refineQuadCubicIntersection(double[] axc,
                                                    double[] axd,
                                                    double[] bxc,
                                                    double[] bxd,
                                                    double[] uv)
    {
        // Same Newton scheme as refineCubicIntersection, with curve A quadratic (t^2 term, t term,
        // constant) and curve B cubic.
        double det, dru, drv;
        double u0 = 0;
        double v0 = 0;
        double u = uv[0];
        double v = uv[1];

        while (Math.sqrt(((u0 - u) * (u0 - u) + (v0 - v) * (v0 - v))) > EPSILON)
        {
            // The quadratic's derivative is 2*a*u + b, so only its first two coefficients enter
            // dxdu and dydu.
            double dxdu = 2 * u * axc[0] + axc[1];
            double dydu = 2 * u * axd[0] + axd[1];
            double dxdv = 3 * v * v * bxc[0] + 2 * v * bxc[1] + bxc[2];
            double dydv = 3 * v * v * bxd[0] + 2 * v * bxd[1] + bxd[2];
            det = -dxdu * dydv + dydu * dxdv;
            double dfx = u * u * axc[0] + axc[1] * u + axc[2] - v * v * v * bxc[0] - v * v * bxc[1]
                    - bxc[2] * v - bxc[3];
            double dfy = u * u * axd[0] + axd[1] * u + axd[2] - v * v * v * bxd[0] - v * v * bxd[1]
                    - bxd[2] * v - bxd[3];
            dru = -dfx * dydv + dfy * dxdv;
            drv = dxdu * dfy - dydu * dfx;
            u0 = u;
            u -= dru / det;
            v0 = v;
            v -= drv / det;
        }

        uv[0] = u;
        uv[1] = v;
    }

    /**
     * Intersects segment m1-m2 with n1-n2 in parametric form: result[0] is t along m and result[1]
     * is s along n. Returns 1 only when both lie in [0,1]. result is filled even when 0 is
     * returned, except for parallel input.
     */
    public static int lineSegmentIntersect(double m1x,
                                           double m1y,
                                           double m2x,
                                           double m2y,
                                           double n1x,
                                           double n1y,
                                           double n2x,
                                           double n2y,
                                           double[] result)
    {

        double dm = n2x - n1x;
        double dn = n2y - n1y;
        // d is the cross product of n's direction with m's; near zero the segments are parallel or
        // collinear, and result stays untouched.
        double d = (m2y - m1y) * dm - (m2x - m1x) * dn;

        if (Math.abs(d) < EPSILON)
        {
            return 0;
        }

        // Crossing m1 + t*(m2 - m1) = n1 + s*(n2 - n1) with n's direction leaves t. Example: m
        // (0,0)-(2,2) and n (0,2)-(2,0) give dm = 2, dn = -2, d = 8 and t = 4/8 = 0.5.
        result[0] = (-dm * (m1y - n1y) + dn * (m1x - n1x)) / (d);

        // s is read back from the point at t on x, or on y when n is vertical. In the example, s =
        // (1 - 0)/2 = 0.5, so the method returns 1.
        if (dm != 0)
        {
            result[1] = (lerp(result[0], m1x, m2x) - n1x) / dm;
        }
        else if (dn != 0)
        {
            result[1] = (lerp(result[0], m1y, m2y) - n1y) / dn;
        }
        else
        {
            result[1] = 0;
        }

        return result[0] >= 0 && result[0] <= 1 && result[1] >= 0 && result[1] <= 1 ? 1 : 0;
    }

    // Intersects the segment (a1, b1)-(a2, b2) with the cubic curve (c1, d1), (c2, d2), (a3, b3), (c3, d3)
    public static int findCubicLineIntersections(double a1,
                                                 double b1,
                                                 double a2,
                                                 double b2,
                                                 double c1,
                                                 double d1,
                                                 double c2,
                                                 double d2,
                                                 double a3,
                                                 double b3,
                                                 double c3,
                                                 double d3,
                                                 double[] roots)
    {
        // Results are (t on the curve, s on the segment) pairs, at most three, so roots needs six
        // slots.
        int solutions = 0;
        double[] axd = new double[4];
        double[] solvedRoots = new double[3];
        double[] axc = new double[3];
        double dx = a2 - a1;
        double dy = b2 - b1;
        // Coefficients, lowest power first, of (Cy(t) - b1)*dx - (Cx(t) - a1)*dy. Its sign is
        // opposite to the quadratic finder's, but the roots are the same.
        axd[0] = (d1 - b1) * dx + (a1 - c1) * dy;
        axd[1] = -3 * (d1 - d2) * dx + 3 * (c1 - c2) * dy;
        axd[2] = (3 * d1 - 6 * d2 + 3 * b3) * dx - (3 * c1 - 6 * c2 + 3 * a3) * dy;
        axd[3] = (-d1 + 3 * d2 - 3 * b3 + d3) * dx + (c1 - 3 * c2 + 3 * a3 - c3) * dy;
        int rootCount = PathGeometry3.solveCubic(axd, solvedRoots);

        if (rootCount == 0)
        {
            return 0;
        }

        for (int i = 0; i < rootCount; ++i)
        {
            // As in findQuadLineIntersections, s comes from x unless the segment is vertical, and
            // is 0 for a zero-length segment.
            if (dx != 0)
            {
                axc[i] = (cubicBezierPoint(solvedRoots[i], c1, c2, a3, c3) - a1) / dx;
            }
            else if (dy != 0)
            {
                axc[i] = (cubicBezierPoint(solvedRoots[i], d1, d2, b3, d3) - b1) / dy;
            }
            else
            {
                axc[i] = 0;
            }

            if (solvedRoots[i] >= 0 && solvedRoots[i] <= 1 && axc[i] >= 0 && axc[i] <= 1)
            {
                roots[2 * solutions + 0] = solvedRoots[i];
                roots[2 * solutions + 1] = axc[i];
                ++solutions;
            }
        }

        return solutions;
    }

    /**
     * Intersects quadratic (x0,y0),(c1x,c1y),(x1,y1) with quadratic (x2,y2),(c2x,c2y),(x3,y3) by
     * Newton from seeds 0.25 and 0.75. At most two (u, v) pairs are written, so roots needs four
     * slots.
     */
    public static int findQuadQuadIntersections(double x0,
                                                double y0,
                                                double c1x,
                                                double c1y,
                                                double x1,
                                                double y1,
                                                double x2,
                                                double y2,
                                                double c2x,
                                                double c2y,
                                                double x3,
                                                double y3,
                                                double[] roots)
    {
        double[] result = new double[2];
        double[] axc = new double[3];
        double[] axd = new double[3];
        double[] bxc = new double[3];
        double[] bxd = new double[3];
        int solutions = 0;
        // Quadratic power coefficients, t^2 term first: p0 - 2p1 + p2, 2(p1 - p0), p0. Example: 0,
        // 1, 2 give 0, 2, 0, i.e. x = 2t.
        axc[0] = x0 - 2 * c1x + x1;
        axc[1] = -2 * x0 + 2 * c1x;
        axc[2] = x0;
        axd[0] = y0 - 2 * c1y + y1;
        axd[1] = -2 * y0 + 2 * c1y;
        axd[2] = y0;
        bxc[0] = x2 - 2 * c2x + x3;
        bxc[1] = -2 * x2 + 2 * c2x;
        bxc[2] = x2;
        bxd[0] = y2 - 2 * c2y + y3;
        bxd[1] = -2 * y2 + 2 * c2y;
        bxd[2] = y2;
        result[1] = 0.25;
        result[0] = 0.25;
        refineQuadIntersection(axc, axd, bxc, bxd, result);

        if (result[0] <= 1 && result[0] >= 0 && result[1] >= 0 && result[1] <= 1)
        {
            roots[2 * solutions + 0] = result[0];
            roots[2 * solutions + 1] = result[1];
            ++solutions;
        }

        result[1] = 0.75;
        result[0] = 0.75;
        refineQuadIntersection(axc, axd, bxc, bxd, result);

        if (result[0] <= 1 && result[0] >= 0 && result[1] >= 0 && result[1] <= 1)
        {
            roots[2 * solutions + 0] = result[0];
            roots[2 * solutions + 1] = result[1];
            ++solutions;
        }

        return solutions;
    }

    /**
     * Unlike lineSegmentIntersect, writes the crossing point's x and y into result rather than
     * parameters. The point is accepted when it falls inside both segments' bounding boxes.
     */
    public static int lineSegmentIntersection(double x1,
                                              double y1,
                                              double x2,
                                              double y2,
                                              double x3,
                                              double y3,
                                              double x4,
                                              double y4,
                                              double[] result)
    {

        // Each segment becomes a*x + b*y + c = 0, with (a, b) normal to its direction and c chosen
        // so both endpoints satisfy it.
        double a1 = -(y2 - y1);
        double b1 = x2 - x1;
        double c1 = x1 * y2 - x2 * y1;
        double a2 = -(y4 - y3);
        double b2 = x4 - x3;
        double c2 = x3 * y4 - x4 * y3;
        double d = a1 * b2 - a2 * b1;

        // The second segment is a single point lying on the first segment
        if (x4 == x3 && y3 == y4 && a1 * x4 + b1 * y3 + c1 == 0 && x4 >= Math.min(x1, x2) && x4 <= Math.max(x1, x2) && y3 >= Math.min(y1, y2) && y3 <= Math.max(y1, y2))
        {
            return 1;
        }

        if (Math.abs(d) < EPSILON)
        {
            return 0;
        }

        // Cramer's rule. Example: (0,0)-(2,2) and (0,2)-(2,0) give a1 = -2, b1 = 2, c1 = 0, a2 =
        // 2, b2 = 2, c2 = -4 and d = -8, so the point is (-8/-8, -8/-8) = (1, 1).
        result[0] = (b1 * c2 - b2 * c1) / (d);
        result[1] = (a2 * c1 - a1 * c2) / (d);
        return result[0] >= Math.min(x1, x2) && result[0] >= Math.min(x3, x4) && result[0] <= Math.max(x1, x2) && result[0] <= Math.max(x3, x4) && result[1] >= Math.min(y1, y2) && result[1] >= Math.min(y3, y4) && result[1] <= Math.max(y1, y2) && result[1] <= Math.max(y3, y4) ? 1 : 0;
    }

    // Newton iteration for the parameters (u, v) where two quadratic curves meet
    private static void refineQuadIntersection(double[] axc,
                                               double[] axd,
                                               double[] bxc,
                                               double[] bxd,
                                               double[] uv)
    {
        // With both curves quadratic, each derivative is 2*a*t + b and each gap uses three
        // coefficients per axis. The step uses the same adjugate formula as the cubic refinement.
        double det, dfU, dfV;
        double u0 = 0;
        double v0 = 0;
        double u = uv[0];
        double v = uv[1];

        while (Math.sqrt(((u0 - u) * (u0 - u) + (v0 - v) * (v0 - v))) > EPSILON)
        {
            double dxdu = 2 * u * axc[0] + axc[1];
            double dxdv = 2 * v * bxc[0] + bxc[1];
            double dydu = 2 * u * axd[0] + axd[1];
            double dydv = 2 * v * bxd[0] + bxd[1];
            det = -dxdu * dydv + dxdv * dydu;
            double dfx = u * u * axc[0] + axc[1] * u + axc[2] - v * v * bxc[0] - bxc[1] * v - bxc[2];
            double dfy = u * u * axd[0] + axd[1] * u + axd[2] - v * v * bxd[0] - bxd[1] * v - bxd[2];
            dfU = -dfx * dydv + dxdv * dfy;
            dfV = dxdu * dfy - dydu * dfx;
            u0 = u;
            u -= dfU / det;
            v0 = v;
            v -= dfV / det;
        }

        uv[0] = u;
        uv[1] = v;
    }

    /**
     * The first curve is quadratic (x0,y0),(c1x,c1y),(x1,y1) and the second is cubic
     * (ax,ay),(bx,by),(cx,cy),(dx,dy). Each pair is (u on the quadratic, v on the cubic), and
     * three seeds mean roots needs six slots.
     */
    public static int findCubicQuadIntersections(double x0,
                                                 double y0,
                                                 double c1x,
                                                 double c1y,
                                                 double x1,
                                                 double y1,
                                                 double ax,
                                                 double ay,
                                                 double bx,
                                                 double by,
                                                 double cx,
                                                 double cy,
                                                 double dx,
                                                 double dy,
                                                 double[] roots)
    {
        int solutions = 0;
        double[] result = new double[3];
        double[] axc = new double[3];
        double[] axd = new double[3];
        double[] bxc = new double[4];
        double[] bxd = new double[4];
        // The quadratic and cubic coefficients use the same layouts as in
        // findQuadQuadIntersections and findCubicIntersections.
        axc[0] = x0 - 2 * c1x + x1;
        axc[1] = 2 * c1x - 2 * x0;
        axc[2] = x0;
        axd[0] = y0 - 2 * c1y + y1;
        axd[1] = 2 * c1y - 2 * y0;
        axd[2] = y0;
        bxc[0] = -ax + 3 * bx - 3 * cx + dx;
        bxc[1] = 3 * ax - 6 * bx + 3 * cx;
        bxc[2] = -3 * ax + 3 * bx;
        bxc[3] = ax;
        bxd[0] = -ay + 3 * by - 3 * cy + dy;
        bxd[1] = 3 * ay - 6 * by + 3 * cy;
        bxd[2] = -3 * ay + 3 * by;
        bxd[3] = ay;
        result[1] = 0.25;
        result[0] = 0.25;
        refineQuadCubicIntersection(axc, axd, bxc, bxd, result);

        if (result[0] <= 1 && result[0] >= 0 && result[1] >= 0 && result[1] <= 1)
        {
            roots[2 * solutions + 0] = result[0];
            roots[2 * solutions + 1] = result[1];
            ++solutions;
        }

        result[1] = 0.5;
        result[0] = 0.5;
        refineQuadCubicIntersection(axc, axd, bxc, bxd, result);

        if (result[0] <= 1 && result[0] >= 0 && result[1] >= 0 && result[1] <= 1)
        {
            roots[2 * solutions + 0] = result[0];
            roots[2 * solutions + 1] = result[1];
            ++solutions;
        }

        result[1] = 0.75;
        result[0] = 0.75;
        refineQuadCubicIntersection(axc, axd, bxc, bxd, result);

        if (result[0] <= 1 && result[0] >= 0 && result[1] >= 0 && result[1] <= 1)
        {
            roots[2 * solutions + 0] = result[0];
            roots[2 * solutions + 1] = result[1];
            ++solutions;
        }

        return solutions;
    }

    /**
     * Matches subdivideCurveHalf when isSubWrite is true. Otherwise pair 4-5 becomes the blend of
     * pairs 4-5 and 6-7, so the array needs eight slots.
     */
    public static void subdivideCurveRest(double[] subdivisions, double t, boolean isSubWrite)
    {
        if (isSubWrite)
        {
            subdivisions[2] = (1 - t) * subdivisions[0] + subdivisions[2] * t;
            subdivisions[3] = (1 - t) * subdivisions[1] + subdivisions[3] * t;
        }
        else
        {
            subdivisions[4] = (1 - t) * subdivisions[4] + subdivisions[6] * t;
            subdivisions[5] = (1 - t) * subdivisions[5] + subdivisions[7] * t;
        }
    }
}

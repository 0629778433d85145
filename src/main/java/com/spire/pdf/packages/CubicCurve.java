/*
 * Stores a quadratic or cubic Bézier segment in power-basis form, with position coefficients for
 * x(t) and y(t) plus precomputed derivative coefficients. setPoints, setQuadratic or setCubic must
 * run first; every other method reads those fields. The solve methods write parameters into res
 * from off and return how many: axis extrema, inflections, and in splitAtLevel the places where
 * the radius of curvature crosses a level, found by an Illinois regula falsi search.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public final class CubicCurve {

	/**
	 * x(t) = cubicCoefX2·t³ + cubicCoefX·t² + linearCoefX0·t + startX; y(t) uses cubicCoefY2,
	 * quadCoefY2, linearCoefY and startY in the same places.
	 */
	public float cubicCoefX2;

	public float cubicCoefY2;

	public float cubicCoefX;

	public float quadCoefY2;

	public float linearCoefX0;

	public float linearCoefY;

	/**
	 * x'(t) = quadCoefX·t² + quadCoefX0·t + linearCoefX0 and y'(t) = quadCoefY·t² + linearCoefX·t
	 * + linearCoefY, sharing the linear terms with x(t) and y(t).
	 */
	public float quadCoefX;

	public float quadCoefY;

	public float quadCoefX0;

	public float linearCoefX;

	public float startX;

	public float startY;

	/**
	 * Makes infinite values from curvatureAt finite so the secant formula in findRoot gets usable
	 * numbers; NaN passes through.
	 */
	private static float clampInfinity(float curvature) {
		if (curvature == Float.POSITIVE_INFINITY) {
			return Float.MAX_VALUE;
		} else if (curvature == Float.NEGATIVE_INFINITY) {
			return Float.MIN_VALUE;
		}
		return curvature;
	}

	/**
	 * Returns |v|⁶ / |v×a|², the squared radius of curvature, using |v×a|² = |v|²|a|² − (v·a)²;
	 * where v and a are parallel the denominator can be zero, giving infinity.
	 */
	private float curvatureAt(float t) {
		float dx = ((quadCoefX * t + quadCoefX0) * t + linearCoefX0);
		float dy = ((quadCoefY * t + linearCoefX) * t + linearCoefY);
		float ddx = (2 * quadCoefX * t + quadCoefX0);
		float ddy = (2 * quadCoefY * t + linearCoefX);
		float numerator = (dx * dx + dy * dy);
		double denominator = numerator * (ddx * ddx + ddy * ddy) - Math
				.pow((dx * ddx + dy * ddy), 2);
		return (float) (numerator * numerator / denominator * numerator);
	}

	private float findRoot(float t0, float t1, float value, float epsilon) {
		float f0 = curvatureAt(t0) - value;
		float f1 = curvatureAt(t1) - value;

		f0 = clampInfinity(f0);
		f1 = clampInfinity(f1);

		// After 100 steps the latest estimate is returned even if the tolerance was not met.
		final int maxIter = 100;

		float t = t0;
		int xi = 0;
		for (int i = 0; i < maxIter; ++i) {
			// Stop once the interval is smaller than epsilon
			// (relative to the root location).
			if (!(Math.abs(t0 - t1) > epsilon * Math.abs(t0 + t1)))
				return t;

			// Use the ratio of the (shifted) ordinates to form our
			// next best guess of where the root might lie.
			t = (f0 * t1 - f1 * t0) / (f0 - f1);
			float f = curvatureAt(t) - value;

			if ((f < 0 && f1 < 0) || (f > 0 && f1 > 0)) {
				// The root lies between t0 and t, so t replaces t1.
				// Perform an Illinois step.
				if (xi < 0) {
					// xi counts repeated updates of the same end; each repeat divides the stale
					// end's value by 2, then 4, then 8, so the secant step cannot stall on one
					// side.
					f0 = f0 / (1 << -xi);
					--xi;
				} else
					xi = -1;
				t1 = t;
				f1 = f;
			} else if (f * f0 > 0) {
				// The root lies between t and t1, so t replaces t0.
				// Perform an Illinois step.
				if (xi > 0) {
					f1 = f1 / (1 << xi);
					++xi;
				} else
					xi = 1;
				t0 = t;
				f0 = f;
			} else {
				return t;
			}
		}

		return t;
	}

	public void setCubic(float x1, float y1, float ctrlx1, float ctrly1,
			float ctrlx2, float ctrly2, float x2, float y2) {

		this.cubicCoefX2 = (x2 - x1 + 3 * (ctrlx1 - ctrlx2));
		this.cubicCoefY2 = (y2 - y1 + 3 * (ctrly1 - ctrly2));

		this.cubicCoefX = 3 * (x1 - 2 * ctrlx1 + ctrlx2);
		this.quadCoefY2 = 3 * (y1 - 2 * ctrly1 + ctrly2);

		this.linearCoefX0 = 3 * (ctrlx1 - x1);
		this.linearCoefY = 3 * (ctrly1 - y1);

		this.startX = x1;
		this.startY = y1;

		this.quadCoefX = 3 * cubicCoefX2;
		this.quadCoefY = 3 * cubicCoefY2;

		this.quadCoefX0 = 2 * cubicCoefX;
		this.linearCoefX = 2 * quadCoefY2;
	}

	private int solveDerivativeRoots(float[] res, int off) {
		assert (res.length >= off + 4);

		float roots[] = res;
		int p = off;
		int n;

		// Solves v·a = 0, where speed is stationary: per axis v = At²+Bt+C and a = 2At+B give
		// 2A²t³ + 3ABt² + (2AC+B²)t + BC.
		n = PolynomialSolver.solveCubic(2 * (quadCoefX * quadCoefX + quadCoefY
				* quadCoefY),
				3 * (quadCoefX * quadCoefX0 + quadCoefY * linearCoefX),
				2 * (quadCoefX * linearCoefX0 + quadCoefY * linearCoefY)
						+ quadCoefX0 * quadCoefX0 + linearCoefX
						* linearCoefX,
				quadCoefX0 * linearCoefX0 + linearCoefX
						* linearCoefY, roots, p, 0, 1);
		return n;
	}

	public void setQuadratic(float x1, float y1, float ctrlx, float ctrly,
			float x2, float y2) {
		// A quadratic curve has no cubic terms.
		this.cubicCoefX2 = 0f;
		this.cubicCoefY2 = 0f;

		// Calculate the quadratic representation coefficients.
		this.cubicCoefX = x1 - 2 * ctrlx + x2;
		this.quadCoefY2 = y1 - 2 * ctrly + y2;
		// Example: x1=0, ctrlx=1, x2=4 gives cubicCoefX 2 and linearCoefX0 2, so x(t)=2t²+2t and
		// x(1)=4.
		this.linearCoefX0 = 2 * (ctrlx - x1);
		this.linearCoefY = 2 * (ctrly - y1);

		// The starting ordinates.
		this.startX = x1;
		this.startY = y1;

		// Calculate the quadratic derivative coefficients.
		this.quadCoefX = 0f;
		this.quadCoefY = 0f;
		this.quadCoefX0 = 2 * cubicCoefX;
		this.linearCoefX = 2 * quadCoefY2;
	}

	public float evalCubic(float t) {
		return (((cubicCoefX2 * t + cubicCoefX) * t + linearCoefX0) * t + startX);
	}

	public float evalCubicY(float t) {
		return (((cubicCoefY2 * t + quadCoefY2) * t + linearCoefY) * t + startY);
	}

	public float evalDerivative(float t) {
		return ((quadCoefX * t + quadCoefX0) * t + linearCoefX0);
	}

	public float evalQuadratic(float t) {
		return ((quadCoefY * t + linearCoefX) * t + linearCoefY);
	}

	public int solveQuadraticY(float[] res, int off) {
		// Roots of y'(t), where y has an extremum; solveLinearRoots does the same for x'(t).
		return PolynomialSolver.solveQuadratic(quadCoefY,
				linearCoefX, linearCoefY, res, off);
	}

	public int solveLinearRoots(float[] res, int off) {
		return PolynomialSolver.solveQuadratic(quadCoefX, quadCoefX0,
				linearCoefX0, res, off);
	}

	public int solveQuadraticRoots(float[] res, int off) {
		// A, B and C are the coefficients of y'·x'' − x'·y'', whose t³ terms cancel; its roots are
		// the inflection points.
		float A = quadCoefX * linearCoefX - quadCoefX0 * quadCoefY;
		float B = 2
				* (linearCoefY * quadCoefX - quadCoefY * linearCoefX0);
		float C = linearCoefY * quadCoefX0 - linearCoefX0 * linearCoefX;

		return PolynomialSolver.solveQuadratic(A, B, C, res, off);
	}

	public void setPoints(float[] src, int count) {
		float p[] = src;
		// Six values describe a quadratic and eight a cubic; any other count throws InternalError.
		switch (count) {
		case 6:
			setQuadratic(p[0], p[1], p[2], p[3], p[4],
					p[5]);
			break;
		case 8:
			setCubic(p[0], p[1], p[2], p[3], p[4],
					p[5], p[6], p[7]);
			break;
		default:
			throw new InternalError(CurveErrorText.decode(""));
		}
	}

	public static Iterator<Integer> solutionIterator(float[] at,
			int ox, float[] tx, int ot) {
		assert (at.length >= ox * 2 && ot <= tx.length);
		return new CurveSolutionIterator(ox, ot, tx, at);
	}

	public int splitAtLevel(float[] res, int off, float lvl, float epsilon) {
		// off at most 6 leaves room in ten slots for three derivative roots plus the closing 1.
		assert (off <= 3 * 2 && res.length >= 10);

		int p = off;
		int n;

		// Find the extrema of curvature along the curve and close the
		// parameter list with t = 1.
		n = solveDerivativeRoots(res, p);
		res[n + p] = 1.0f;
		n++;

		// Record the parameters where the curvature crosses the squared level.
		float prev = curvatureAt(0) - lvl * lvl;
		float prevT = 0;
		int q = p;
		// Results go to q while reading at i; q rises at most once per i, so it never overwrites
		// an unread slot.
		for (int i = p; i < p + n; ++i) {
			float t = res[i];
			// Curvature values are squared radii, so the level is squared too: lvl 2 is compared
			// against 4.
			float crv = curvatureAt(t) - lvl * lvl;
			// An exact hit records the previous parameter, so a hit at t=0 is kept but one at the
			// final t=1 is not.
			if ((prev == 0))
				res[q++] = prevT;
			else if ((prev * crv < 0))
				res[q++] = findRoot(prevT, t, lvl * lvl, epsilon);
			prev = crv;
			prevT = t;
		}

		return q - p;
	}
}

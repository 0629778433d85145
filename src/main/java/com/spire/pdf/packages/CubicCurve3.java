/*
 * Cubic Bézier segment stored both as control points and in power-basis form, used to find the
 * parameter at which evalY reaches a target and to read evalX there. The constructor precomputes
 * the coefficients that evalX, evalY and their derivatives evaluate. findTForX solves the cubic
 * analytically, polishes each candidate with refineRoot and falls back to bisection, keeping its
 * last three answers in shared cache fields. The static helpers split a raw cubic where its y
 * values turn (countRootsInUnit, subdivideAt) and store each piece through addSegment. The
 * direction field decides which end the accessors and getControlPoints treat as first.
 */
package com.spire.pdf.packages;

import java.util.Vector;

public final class CubicCurve3 extends Curve {
	private double startY;
	private double startX;
	private double control1X;
	private double control1Y;
	private double control2X;
	private double control2Y;
	private double endY;
	private double endX;
	private double minY;
	private double maxY;
	private double coefXa0;
	private double coefXa1;
	private double coefXa2;
	private double coefXa3;
	private double coefYb0;
	private double coefYb1;
	private double coefYb2;
	private double coefYb3;
	/**
	 * Three-entry cache of solved targets, newest first: cachedX0 pairs with lastSolvedT, cachedX1
	 * with prevSolvedT, and cachedX2 with olderSolvedT.
	 */
	private double cachedX2;
	private double cachedX1;
	private double cachedX0;
	private double prevSolvedT;
	private double lastSolvedT;
	private double olderSolvedT;

	public CubicCurve3(double aStartY, double aStartX, double aControl1X, double aControl1Y, double aControl2X,
			double aControl2Y, double aEndY, double aEndX, int subOrder_ir) {
		super(subOrder_ir);
		// Clamps the first control's second coordinate to at least startX and the second control's
		// to at most endX, e.g. startX 0 and aControl1Y −2 stores 0; the clamped values feed both
		// the stored controls and the evalY coefficients.
		if (aControl1Y < aStartX)
			aControl1Y = aStartX;
		if (aControl2Y > aEndX)
			aControl2Y = aEndX;
		this.startY = aStartY;
		this.startX = aStartX;
		this.control1X = aControl1X;
		this.control1Y = aControl1Y;
		this.control2X = aControl2X;
		this.control2Y = aControl2Y;
		this.endY = aEndY;
		this.endX = aEndX;
		// minY and maxY span startY, control1X, control2X and endY, which by the Bézier
		// convex-hull property bound every evalX result for t in [0, 1].
		this.minY = Math.min(Math.min(aStartY, aEndY), Math.min(aControl1X, aControl2X));
		this.maxY = Math.max(Math.max(aStartY, aEndY), Math.max(aControl1X, aControl2X));
		// Power-basis form of P0..P3: a0 = P0, a1 = 3(P1 − P0), a2 = 3(P2 − 2P1 + P0), a3 = P3 −
		// 3(P2 − P1) − P0; evalX uses the Xa set and evalY uses the Yb set.
		this.coefXa0 = aStartY;
		this.coefXa1 = (aControl1X - aStartY) * 3.0D;
		this.coefXa2 = (aControl2X - aControl1X - aControl1X + aStartY) * 3.0D;
		this.coefXa3 = aEndY - (aControl2X - aControl1X) * 3.0D - aStartY;
		this.coefYb0 = aStartX;
		this.coefYb1 = (aControl1Y - aStartX) * 3.0D;
		this.coefYb2 = (aControl2Y - aControl1Y - aControl1Y + aStartX) * 3.0D;
		this.coefYb3 = aEndX - (aControl2Y - aControl1Y) * 3.0D - aStartX;
		// Every cache key starts at startX so the cache cannot match before it is filled, because
		// findTForX returns 0 for any target at or below startX before it checks the cache.
		this.cachedX2 = aStartX;
		this.cachedX1 = aStartX;
		this.cachedX0 = aStartX;
	}

	/**
	 * Returns the t in [0, 1] at which evalY equals the target. Targets at or beyond the ends
	 * clamp to 0 or 1, and repeats of the last three targets come from the cache. A zero cubic
	 * coefficient hands off to CubicBezier.solveQuadraticRoot; otherwise the cubic path runs, and
	 * only that path stores its answer in the cache.
	 */
	@Override
	public double findTForX(double targetX_ir) {
		double t_ir = -1;
		if (targetX_ir <= startX)
			t_ir = 0.0;
		else if (targetX_ir >= endX)
			t_ir = 1.0;
		else if (targetX_ir == cachedX0)
			t_ir = lastSolvedT;
		else if (targetX_ir == cachedX1)
			t_ir = prevSolvedT;
		else if (targetX_ir == cachedX2)
			t_ir = olderSolvedT;
		else if (coefYb3 == 0.0D) {
			t_ir = CubicBezier.solveQuadraticRoot(targetX_ir, coefYb0, coefYb1, coefYb2);
		} else {
			// Solve the cubic analytically, then refine the candidate roots
			double a = coefYb2 / coefYb3;
			double b = coefYb1 / coefYb3;
			double c = (coefYb0 - targetX_ir) / coefYb3;
			double q = (a * a - 3.0D * b) / 9.0D;
			double r = (2.0D * a * a * a - 9.0D * a * b + 27.0D * c) / 54.0D;
			double rSquared = r * r;
			double qCubed = q * q * q;
			double aThird = a / 3.0D;
			if (rSquared < qCubed) {
				double theta = Math.acos(r / Math.sqrt(qCubed));
				double scale = -2.0D * Math.sqrt(q);
				// Each trigonometric root is polished by refineRoot, and the next one is tried
				// only when it returns a negative value (out of range or above 1).
				t_ir = refineRoot(a, b, c, targetX_ir,
						scale * Math.cos(theta / 3.0D) - aThird);
				if (t_ir < 0.0D)
					t_ir = refineRoot(a, b, c, targetX_ir,
							scale * Math.cos((6.283185307179586D + theta) / 3.0D) - aThird);
				if (t_ir < 0.0D)
					t_ir = refineRoot(a, b, c, targetX_ir,
							scale * Math.cos((theta - 6.283185307179586D) / 3.0D) - aThird);
			} else {
				// Single real root: the cube root is taken of a non-negative value and given the
				// sign opposite to r by hand, because Math.pow returns NaN for a negative base
				// with a fractional exponent.
				byte negative = 0;
				if (r < 0.0D)
					negative = 1;
				double root = Math.pow(
						(negative != 0 ? -r : r) + Math.sqrt(rSquared - qCubed), 0.3333333333333333D);
				if (negative == 0)
					root = -root;
				// When the cube root is zero, the q/root term is taken as 0 so that no division by
				// zero occurs.
				double rootTerm = root == 0.0D ? 0.0D : q / root;
				t_ir = refineRoot(a, b, c, targetX_ir, root + rootTerm - aThird);
			}

			if (t_ir < 0.0D) {
				// Fall back to bisection over the whole parameter range
				double low = 0.0D;
				double high = 1.0D;

				// Halves [low, high] toward the target on the assumption that evalY rises over [0,
				// 1]; it stops on an exact hit, when the midpoint can no longer move off an end,
				// or when y is NaN and neither comparison holds.
				while (true) {
					double y = evalY(t_ir = (low + high) / 2.0D);
					if (t_ir == low || t_ir == high || y == targetX_ir)
						break;

					if (y < targetX_ir) {
						low = t_ir;
					} else {
						if (!(y > targetX_ir)) {
							break;
						}

						high = t_ir;
					}
				}
			}

			// Shifts each cache entry down one slot, drops the oldest, and stores this answer
			// first.
			if (t_ir >= 0.0D) {
				olderSolvedT = prevSolvedT;
				cachedX2 = cachedX1;
				prevSolvedT = lastSolvedT;
				cachedX1 = cachedX0;
				lastSolvedT = t_ir;
				cachedX0 = targetX_ir;
			}
		}

		return t_ir;
	}

	// Refines the estimate t so that evalY(t) reaches target, using Newton steps and bisection as fallback
	public double refineRoot(double a, double b, double c, double target, double t) {
		// Estimates outside [−0.1, 1.1] return −1 so findTForX moves on to its next candidate; the
		// small margin still lets a root that rounded just past 0 or 1 be polished.
		if (t < -0.1D || t > 1.1D) {
			return -1.0D;
		}

		double y = evalY(t);
		double low;
		double high;
		// The first evaluation sets the bracket: a value below the target places the root in [t,
		// 1], otherwise in [0, t].
		if (y < target) {
			high = 1.0D;
			low = t;
		} else {
			low = 0.0D;
			high = t;
		}

		// Newton steps run until one hits zero slope, fails to move t, or would leave the open
		// bracket; from then on the loop only bisects.
		int newtonStep = 1;
		while (y != target) {
			if (newtonStep == 0) {
				double mid = (low + high) / 2.0D;
				// Bisection ends once the midpoint equals an end, meaning the bracket is as narrow
				// as doubles allow.
				if (mid == low) {
					break;
				}

				if (mid == high) {
					break;
				}

				t = mid;
			} else {
				double slope = evalYDerivative(t, 1);
				if (slope == 0.0D) {
					newtonStep = 0;
					continue;
				}

				double next = (target - y) / slope + t;
				if (next == t || next <= low || next >= high) {
					newtonStep = 0;
					continue;
				}

				t = next;
			}

			// Each new estimate narrows the bracket on its own side; a value neither below nor
			// above the target (equal, or NaN) ends the loop.
			y = evalY(t);
			if (y < target) {
				low = t;
				continue;
			}

			if (!(y > target)) {
				break;
			}

			high = t;
		}

		// Results above 1 are returned as −1 so that callers treat them as misses.
		if (t > 1.0D) {
			t = -1.0D;
		}

		return t;
	}

	/**
	 * Reads evalX at the parameter where evalY reaches the target; targets at or past either end
	 * of startX..endX return startY or endY directly without solving.
	 */
	@Override
	public double getYAtX(double targeTX_ir) {
		double y_ir = 0.0D;
		if (targeTX_ir <= startX) {
			y_ir = startY;
		} else if (targeTX_ir >= endX) {
			y_ir = endY;
		} else {
			double t = findTForX(targeTX_ir);
			y_ir = evalX(t);
		}

		return y_ir;
	}

	@Override
	public int getDegree() {
		return 3;
	}

	@Override
	public double getStartX() {
		return this.startX;
	}

	@Override
	public double getStartY() {
		return this.startY;
	}

	@Override
	public double getEndX() {
		return this.endX;
	}

	@Override
	public double getEndY() {
		return this.endY;
	}

	@Override
	public double evalX(double t_ir) {
		return this.coefXa0 + t_ir * (this.coefXa1 + t_ir * (this.coefXa2 + t_ir * this.coefXa3));
	}

	@Override
	public double evalY(double t_ir) {
		return this.coefYb0 + t_ir * (this.coefYb1 + t_ir * (this.coefYb2 + t_ir * this.coefYb3));
	}

	/**
	 * Returns the der-th derivative of evalX with respect to t for der 0 to 3; any other order
	 * gives 0.
	 */
	@Override
	public double evalXDerivative(double t_ir, int der_ir) {
		double value_ir = 0.0D;
		switch (der_ir) {
		case 0:
			value_ir = this.coefXa0 + t_ir * (this.coefXa1 + t_ir * (this.coefXa2 + t_ir * this.coefXa3));
			break;
		case 1:
			value_ir = (3.0D * this.coefXa3 * t_ir + this.coefXa2 * 2.0D) * t_ir + this.coefXa1;
			break;
		case 2:
			value_ir = this.coefXa3 * 6.0D * t_ir + this.coefXa2 * 2.0D;
			break;
		case 3:
			value_ir = this.coefXa3 * 6.0D;
		}

		return value_ir;
	}

	/**
	 * Same scheme for the evalY coefficients; refineRoot uses order 1 as its Newton slope.
	 */
	@Override
	public double evalYDerivative(double t_ir, int der_ir) {
		double value_ir = 0.0D;
		switch (der_ir) {
		case 0:
			value_ir = this.coefYb0 + t_ir * (this.coefYb1 + t_ir * (this.coefYb2 + t_ir * this.coefYb3));
			break;
		case 1:
			value_ir = (3.0D * this.coefYb3 * t_ir + this.coefYb2 * 2.0D) * t_ir + this.coefYb1;
			break;
		case 2:
			value_ir = this.coefYb3 * 6.0D * t_ir + this.coefYb2 * 2.0D;
			break;
		case 3:
			value_ir = this.coefYb3 * 6.0D;
		}

		return value_ir;
	}

	/**
	 * Returns the smallest root of evalX's derivative a1 + 2a2·t + 3a3·t² that lies strictly
	 * between lower and upper, or upper if no root does; the coefficients go in constant-first and
	 * the roots are read back from the same array.
	 */
	@Override
	public double findInflectionBound(double lower, double upper) {
		double bound = upper;
		double[] roots = new double[] { this.coefXa1, 2.0D * this.coefXa2, 3.0D * this.coefXa3 };
		int rootCount = QuadraticSolver.solveQuadratic(roots, roots);

		int index;
		for (index = 0; index < rootCount; ++index) {
			double root = roots[index];
			if (root > lower && root < bound) {
				bound = root;
			}
		}

		return bound;
	}

	@Override
	public double getMinY() {
		return this.minY;
	}

	@Override
	public double getMaxY() {
		return this.maxY;
	}

	@Override
	public double getBaseX() {
		return this.direction == -1 ? this.startY : this.endY;
	}

	/**
	 * The control accessors return the controls in traversal order: direction 1 gives control1
	 * then control2, and direction −1 gives control2 then control1.
	 */
	public double getControl1X() {
		return this.direction == 1 ? this.control1X : this.control2X;
	}

	public double getControl1Y() {
		return this.direction == 1 ? this.control1Y : this.control2Y;
	}

	public double getControl2X() {
		return this.direction == -1 ? this.control1X : this.control2X;
	}

	public double getControl2Y() {
		return this.direction == -1 ? this.control1Y : this.control2Y;
	}

	/**
	 * Same geometry with the direction negated; the stored points keep their order.
	 */
	@Override
	public Curve reversed() {
		return new CubicCurve3(this.startY, this.startX, this.control1X, this.control1Y, this.control2X,
				this.control2Y, this.endY, this.endX, -this.direction);
	}

	/**
	 * Returns the piece whose second coordinate runs from 'from' to 'to'; a range covering
	 * startX..endX reuses the whole curve through getWithDirection.
	 */
	@Override
	public Curve getSubCurve(double from, double to, int dir) {
		Curve result;
		if (from <= this.startX && to >= this.endX) {
			result = getWithDirection(dir);
		} else {
			double[] coords = new double[14];
			// tHigh and tLow are the parameters of from and to, swapped if needed so that tLow ≤
			// tHigh.
			double tHigh = findTForX(from);
			double tLow = findTForX(to);
			coords[0] = this.startY;
			coords[1] = this.startX;
			coords[2] = this.control1X;
			coords[3] = this.control1Y;
			coords[4] = this.control2X;
			coords[5] = this.control2Y;
			coords[6] = this.endY;
			coords[7] = this.endX;
			if (!(tHigh > tLow)) {
				double swap = tLow;
				tLow = tHigh;
				tHigh = swap;
			}

			// The first split keeps [0, tHigh] in coords[0..7], and the second split rescales tLow
			// into that piece, leaving [tLow, tHigh] at offset 6. E.g. tLow 0.25 and tHigh 0.5
			// split the first piece at 0.5, and coords[6..13] then hold the original curve from
			// 0.25 to 0.5.
			if (tHigh < 1.0D) {
				subdivideAt(coords, 0, tHigh);
			}

			int offset;
			if (tLow <= 0.0D) {
				offset = 0;
			} else {
				subdivideAt(coords, 0, tLow / tHigh);
				offset = 6;
			}

			// The new ends take from and to exactly, rather than the computed split values, which
			// can differ from them by rounding.
			result = new CubicCurve3(coords[offset + 0], from, coords[offset + 2], coords[offset + 3],
					coords[offset + 4], coords[offset + 5], coords[offset + 6], to, dir);
		}

		return result;
	}

	@Override
	public double getRightBoundX() {
		return this.direction == 1 ? this.startY : this.endY;
	}

	@Override
	public double getEndXBound() {
		return this.direction == 1 ? this.startX : this.endX;
	}

	@Override
	public double getBoundX() {
		return this.direction == -1 ? this.startX : this.endX;
	}

	/**
	 * Writes the two controls and the far end in traversal order as three coordinate pairs (six
	 * slots in the buffer) and returns 3, the point count.
	 */
	@Override
	public int getControlPoints(double[] pointsBuffer_ar) {
		if (this.direction == 1) {
			pointsBuffer_ar[0] = this.control1X;
			pointsBuffer_ar[1] = this.control1Y;
			pointsBuffer_ar[2] = this.control2X;
			pointsBuffer_ar[3] = this.control2Y;
			pointsBuffer_ar[4] = this.endY;
			pointsBuffer_ar[5] = this.endX;
		} else {
			pointsBuffer_ar[0] = this.control2X;
			pointsBuffer_ar[1] = this.control2Y;
			pointsBuffer_ar[2] = this.control1X;
			pointsBuffer_ar[3] = this.control1Y;
			pointsBuffer_ar[4] = this.startY;
			pointsBuffer_ar[5] = this.startX;
		}

		return 3;
	}

	@Override
	public String toPathString() {
		return PdfIoException.decodeString("") + formatNumber(this.getControl1X())
				+ ErrorMessages12.decodeString("") + formatNumber(this.getControl1Y())
				+ PdfIoException.decodeString("") + ErrorMessages12.decodeString("") + formatNumber(this.getControl2X())
				+ PdfIoException.decodeString("") + formatNumber(this.getControl2Y())
				+ ErrorMessages12.decodeString("");
	}

	/**
	 * Adds the start point, the points at interior parameters where evalX's derivative is zero,
	 * and the end point; for a curve with monotonic evalY, such as each piece splitCurve emits,
	 * these include its extremes in both coordinates.
	 */
	@Override
	public void appendTo(ClipBounds points_ir) {
		double[] roots = new double[] { this.coefXa1, 2.0D * this.coefXa2, 3.0D * this.coefXa3 };
		points_ir.addPoint(this.startY, this.startX);
		int rootCount = QuadraticSolver.solveQuadratic(roots, roots);

		for (int index = 0; index < rootCount; ++index) {
			double t = roots[index];
			if (t > 0.0D && t < 1.0D) {
				points_ir.addPoint(this.evalX(t), this.evalY(t));
			}
		}

		points_ir.addPoint(this.endY, this.endX);
	}

	// Adds the segment oriented so that it runs downwards, flipping the direction when needed
	public static void addSegment(Vector curves, double x0, double y0, double cx0, double cy0,
			double cx1, double cy1, double x1, double y1, int dir) {
		// Ends with equal second coordinates add nothing; otherwise a falling segment is stored
		// reversed, with its controls swapped and dir negated, so every stored curve has startX <
		// endX.
		if (y0 > y1) {
			curves.add(
					new CubicCurve3(x1, y1, cx1, cy1, cx0, cy0, x0, y0, -dir));
		} else if (y1 > y0) {
			curves.add(new CubicCurve3(x0, y0, cx0, cy0, cx1, cy1, x1, y1,
					dir));
		}

	}

	// Stores the parameters in (0, 1) where the cubic's derivative is zero and returns their count
	public static int countRootsInUnit(double p0, double p1, double p2, double p3,
			double[] roots) {
		int count = 0;
		// Control values already in non-decreasing order make the curve monotonic by the convex
		// hull, so no split points are needed.
		if (p0 <= p1 && p1 <= p2 && p2 <= p3) {
			return count;
		}

		// Loads the constant, linear and quadratic coefficients of the Bézier derivative divided
		// by 3: d10 + 2(d21 − d10)t + (d32 − 2d21 + d10)t².
		double d32 = p3 - p2;
		double d21 = p2 - p1;
		double d10 = p1 - p0;
		roots[0] = d10;
		roots[1] = 2.0D * (d21 - d10);
		roots[2] = d32 - d21 - d21 + d10;
		int rootCount = QuadraticSolver.solveQuadratic(roots, roots);

		for (int index = 0; index < rootCount; ++index) {
			double root = roots[index];
			if (root > 0.0D && root < 1.0D) {
				// Roots inside (0, 1) are compacted to the front of the array in their order; the
				// write is skipped when a root is already in place.
				if (count < index) {
					roots[count] = root;
				}

				++count;
			}

		}

		return count;
	}

	// Splits the cubic stored at offset into two cubics at parameter t, the second one starting at offset + 6
	public static void subdivideAt(double[] coords, int offset, double t) {
		// All inputs are read before any output overwrites them, since the two halves reuse the
		// eight input slots plus six more, and the coords array needs offset + 14 entries. E.g. x
		// values 0, 3, 6, 9 at t = 0.5 become 0, 1.5, 3, 4.5 and 4.5, 6, 7.5, 9.
		double x3 = coords[offset + 6];
		coords[offset + 12] = x3;
		double y3 = coords[offset + 7];
		coords[offset + 13] = y3;
		double x2 = coords[offset + 4];
		double y2 = coords[offset + 5];
		double x23 = (x3 - x2) * t + x2;
		double y23 = (y3 - y2) * t + y2;
		double x0 = coords[offset + 0];
		double y0 = coords[offset + 1];
		double x1 = coords[offset + 2];
		double y1 = coords[offset + 3];
		double x01 = x0 + (x1 - x0) * t;
		double y01 = y0 + (y1 - y0) * t;
		double x12 = (x2 - x1) * t + x1;
		double y12 = (y2 - y1) * t + y1;
		double x123 = (x23 - x12) * t + x12;
		double y123 = (y23 - y12) * t + y12;
		double x012 = (x12 - x01) * t + x01;
		double y012 = (y12 - y01) * t + y01;
		coords[offset + 2] = x01;
		coords[offset + 3] = y01;
		coords[offset + 4] = x012;
		coords[offset + 5] = y012;
		coords[offset + 6] = x012 + (x123 - x012) * t;
		coords[offset + 7] = y012 + (y123 - y012) * t;
		coords[offset + 8] = x123;
		coords[offset + 9] = y123;
		coords[offset + 10] = x23;
		coords[offset + 11] = y23;
	}

	/**
	 * Breaks a cubic into pieces whose y values run monotonically and adds each through
	 * addSegment. Slots 0–2 of the work buffer hold the roots and the curve starts at slot 3; with
	 * two roots the second split writes up to slot 22, so the buffer needs at least 23 entries.
	 */
	public static void splitCurve(Vector subCurveReceptor_ir, double[] workAreaBuffer_ir, double x0,
			double y0, double cx0, double cy0, double cx1, double cy1, double x1,
			double y1, int dir) {
		double[] coords = workAreaBuffer_ir;
		int rootCount = countRootsInUnit(y0, cy0, cy1, y1, coords);
		if (rootCount == 0) {
			addSegment(subCurveReceptor_ir, x0, y0, cx0, cy0, cx1, cy1, x1, y1,
					dir);
		} else {
			coords[3] = x0;
			coords[4] = y0;
			coords[5] = cx0;
			coords[6] = cy0;
			coords[7] = cx1;
			coords[8] = cy1;
			coords[9] = x1;
			coords[10] = y1;
			// Two roots are sorted so that the first split happens at the smaller one.
			double firstRoot = coords[0];
			if (rootCount > 1 && firstRoot > coords[1]) {
				coords[0] = coords[1];
				coords[1] = firstRoot;
				firstRoot = coords[0];
			}

			subdivideAt(coords, 3, firstRoot);
			if (rootCount > 1) {
				// The second root is rescaled into the remaining piece's own parameter range:
				// roots 0.25 and 0.75 give (0.75 − 0.25)/(1 − 0.25) ≈ 0.667.
				subdivideAt(coords, 9, (coords[1] - firstRoot) / (1.0D - firstRoot));
			}

			int offset;
			// The rootCount + 1 pieces sit six slots apart from offset 3; dir 1 emits them first
			// to last, while dir −1 starts at the last one and walks back.
			if (dir == -1) {
				offset = 3 + rootCount * 6;
			} else {
				offset = 3;
			}

			int remaining = rootCount;

			int next;
			do {
				if (remaining < 0) {
					return;
				}

				x0 = coords[offset + 0];
				y0 = coords[offset + 1];
				cx0 = coords[offset + 2];
				cy0 = coords[offset + 3];
				cx1 = coords[offset + 4];
				cy1 = coords[offset + 5];
				x1 = coords[offset + 6];
				y1 = coords[offset + 7];
				next = remaining - 1;
				addSegment(subCurveReceptor_ir, x0, y0, cx0, cy0, cx1, cy1, x1,
						y1, dir);
				if (dir == 1) {
					offset += 6;
				} else {
					offset -= 6;
				}

				remaining = next;
			} while (next >= 0);
		}

	}
}

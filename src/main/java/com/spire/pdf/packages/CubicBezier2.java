package com.spire.pdf.packages;

/**
 * A cubic Bezier curve moved so that it starts at the origin, in the polynomial form that the
 * winding and coverage counts of {@link PathGeometry3} solve: x(t) = Ax t^3 + Bx t^2 + Cx t, and
 * the same for y. (dx0, dy0) is the end point relative to the start.
 */
public class CubicBezier2 {
	public final double dx0;
	public final double dy0;
	private final double bx;
	private final double cx;
	private final double ax3;
	private final double bx2;
	private final double polyAx;
	private final double polyBx;
	private final double polyCx;
	private final double polyAy;
	private final double polyBy;
	private final double polyCy;

	public CubicBezier2(double x0, double y0, double cx0, double cy0, double cx1, double cy1, double x1, double y1) {
		dx0 = x1 - x0;
		dy0 = y1 - y0;
		bx = cx0 - x0;
		double by = cy0 - y0;
		cx = cx1 - x0;
		double cy = cy1 - y0;

		polyCx = 3 * bx;
		polyBx = 3 * cx - 2 * polyCx;
		polyAx = dx0 - polyBx - polyCx;

		polyCy = 3 * by;
		polyBy = 3 * cy - 2 * polyCy;
		polyAy = dy0 - polyBy - polyCy;

		ax3 = 3 * polyAx;
		bx2 = 2 * polyBx;
	}

	/** The parameters at which the curve's x equals px; the count, as the solver gives it. */
	public int solveForX(double[] roots, double px) {
		return PathGeometry3.solveCubic(new double[] {-px, polyCx, polyBx, polyAx}, roots);
	}

	/** The parameters at which x(t) turns back (dx/dt = 0). */
	public int solveInflection(double[] roots) {
		return PathGeometry3.solveQuadratic(new double[] {polyCx, bx2, ax3}, roots);
	}

	/** The parameters at which y(t) turns back (dy/dt = 0). */
	public int solveDerivative(double[] roots) {
		return PathGeometry3.solveQuadratic(new double[] {polyCy, 2 * polyBy, 3 * polyAy}, roots);
	}

	/**
	 * Adds, for each parameter inside the curve whose point lies between minX and maxX, the
	 * parameter, the point and an id (counting up from id when changeId is set) to the segments,
	 * four values each; returns the new count.
	 */
	public int emitSegments(double[] segments, int count, double[] roots, int rootCount, double minX, double maxX,
			boolean changeId, int id) {
		for (int i = 0; i < rootCount; i++) {
			double t = roots[i];
			if (t > -PathGeometry3.EPSILON && t < 1 + PathGeometry3.EPSILON) {
				double x = t * (t * (t * polyAx + polyBx) + polyCx);
				if (minX <= x && x <= maxX) {
					segments[count++] = t;
					segments[count++] = x;
					segments[count++] = t * (t * (t * polyAy + polyBy) + polyCy);
					segments[count++] = id;
					if (changeId) {
						id++;
					}
				}
			}
		}
		return count;
	}

	/**
	 * The signed number of times the curve crosses the vertical ray above the band [minY, maxY]
	 * at the parameters given (those where x(t) is the ray's x); +1 where it crosses going right.
	 */
	public int windingNumber(double[] roots, int rootCount, double minY, double maxY) {
		int winding = 0;
		for (int i = 0; i < rootCount; i++) {
			double t = roots[i];
			if (t < -PathGeometry3.EPSILON || t > 1 + PathGeometry3.EPSILON) {
				continue;
			}
			if (t < PathGeometry3.EPSILON) {
				// the start point: counts when the curve leaves it going left, below the band
				if (minY < 0.0 && (bx != 0.0 ? bx : (cx != bx ? cx - bx : dx0 - cx)) < 0.0) {
					winding--;
				}
				continue;
			}
			if (t > 1 - PathGeometry3.EPSILON) {
				// the end point: counts when the curve arrives there going right
				if (minY < dy0 && (dx0 != cx ? dx0 - cx : (cx != bx ? cx - bx : bx)) > 0.0) {
					winding++;
				}
				continue;
			}
			double y = t * (t * (t * polyAy + polyBy) + polyCy);
			if (y > maxY) {
				double slope = t * (t * ax3 + bx2) + polyCx;
				if (slope > -PathGeometry3.EPSILON && slope < PathGeometry3.EPSILON) {
					slope = t * (ax3 + ax3) + bx2;
					if (slope < -PathGeometry3.EPSILON || slope > PathGeometry3.EPSILON) {
						// an inflection that only touches the ray
						continue;
					}
					slope = dx0;
				}
				winding += slope > 0.0 ? 1 : -1;
			}
		}
		return winding;
	}
}

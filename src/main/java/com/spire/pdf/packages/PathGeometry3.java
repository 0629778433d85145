/*
 * Computes how a path relates to a point or an axis-aligned rectangle by summing signed crossings
 * segment by segment. The path walkers read segments by type (move, line, quadratic, cubic,
 * close), track the current point and the subpath start, and add each segment's result from the
 * line, quadratic or cubic helpers, closing open subpaths with an implicit line. The curve helpers
 * find roots at the rectangle's vertical edges, gather four-value records and let classifyCoverage
 * choose 0, 255 or 254, where 254 hands over to the curve's winding number. The polynomial solvers
 * merge near-equal roots through uniqueRoots.
 */
package com.spire.pdf.packages;

public class PathGeometry3 {

	/**
	 * Tolerance for isNearZero, root merging and widening the rectangle's x bounds in the curve
	 * tests.
	 */
	public static final double EPSILON = 1e-05;

	/**
	 * Tolerance for the cubic solver's near-zero cube root and near-zero discriminant.
	 */
	public static final double EPSILON_TINY = 1e-10;

	/**
	 * Equal to the 255 that the coverage methods return as a literal when a segment reaches into
	 * the rectangle.
	 */
	public static final int OUTSIDE = 255;

	/**
	 * Equal to the 254 that classifyCoverage returns; the curve tests then fall back to the
	 * curve's winding number.
	 */
	public static final int ON_EDGE = 254;

	/**
	 * Signed crossing of segment (x0,y0)-(x1,y1) with the ray from (px,py) toward larger y: +1 if
	 * the segment runs toward larger x, -1 otherwise, and 0 if it misses, is vertical or lies
	 * wholly at smaller y than the point.
	 */
	public static int lineWinding(double x0, double y0, double x1, double y1, double px, double py) {
		if ((px < x0 && px < x1) || (px > x0 && px > x1)
				|| py > y0 && py > y1 || x0 == x1) {
			return 0;
		} else if ((py < y0 && py < y1)
				|| !((y1 - y0) * (px - x0) / (x1 - x0) <= (py - y0))) {
			// Endpoints are half-open so a vertex shared by two segments counts once: px equal to
			// x0 counts only for a decreasing segment, px equal to x1 only for an increasing one.
			// Example: (0,10)-(10,10) with point (5,0) gives 1, with point (0,0) gives 0.
			return px == x0 ? (x0 < x1 ? 0 : -1) : (px == x1 ? (x0 < x1 ? 1 : 0) : (x0 < x1 ? 1 : -1));
		} else {
			return 0;
		}
	}

	// Selection sort of 4-value records by their first value.
	public static void sortSegments(double[] values, int length) {
		double temp = 0.0D;
		// length must be a multiple of four; the last record needs no pass, strict comparison
		// keeps the first of equal minima, and all four values of a record move together.
		for (int start = 0; start < length - 4; start += 4) {
			double minValue = values[start];
			int minIndex = start;

			for (int index = start + 4; index < length; index += 4) {
				if (minValue > values[index]) {
					minValue = values[index];
					minIndex = index;
				}
			}

			if (minIndex != start) {
				temp = values[start];
				values[start] = values[minIndex];
				values[minIndex] = temp;
				temp = values[start + 1];
				values[start + 1] = values[minIndex + 1];
				values[minIndex + 1] = temp;
				temp = values[start + 2];
				values[start + 2] = values[minIndex + 2];
				values[minIndex + 2] = temp;
				temp = values[start + 3];
				values[start + 3] = values[minIndex + 3];
				values[minIndex + 3] = temp;
			}
		}

	}

	/**
	 * Coefficients are stored lowest degree first (constant, linear, quadratic). Returns -1 when
	 * both a and b are zero, 0 for a negative discriminant, otherwise the count after uniqueRoots.
	 * Example: {2,-3,1} gives discriminant 1 and roots 2 then 1, count 2.
	 */
	public static int solveQuadratic(double[] coefficients, double[] roots) {
		double a = coefficients[2];
		double b = coefficients[1];
		double c = coefficients[0];
		int count = -1;
		if (a == 0.0D) {
			if (b == 0.0D) {
				return count;
			}

			roots[0] = -c / b;
			count = 1;
		} else {
			double discriminant = b * b - 4.0D * a * c;
			if (discriminant < 0.0D) {
				return 0;
			}

			discriminant = Math.sqrt(discriminant);
			roots[0] = (-b + discriminant) / (2.0D * a);
			count = 1;
			// A zero discriminant yields one root, not two equal ones.
			if (discriminant != 0.0D) {
				roots[1] = (-b - discriminant) / (2.0D * a);
				count = 2;
			}
		}

		return uniqueRoots(roots, count);
	}

	public static int solveCubic(double[] coefficients, double[] roots) {
		double leading = coefficients[3];
		if (leading == 0.0D) {
			// With no cubic term the quadratic solver answers, so this can also return -1.
			return solveQuadratic(coefficients, roots);
		} else {
			// Dividing by the leading term makes the cubic monic; q and r follow the standard
			// trigonometric and Cardano reduction.
			double a = coefficients[2] / leading;
			double b = coefficients[1] / leading;
			double c = coefficients[0] / leading;
			double q = (a * a - 3.0D * b) / 9.0D;
			double r = (27.0D * c + (2.0D * a * a * a - b * (9.0D * a))) / 54.0D;
			double qCubed = q * q * q;
			double rSquared = r * r;
			int count = -1;
			double shift = -a / 3.0D;
			// r² < q³ means three real roots, taken from the acos of r/√q³. Example: {-6,11,-6,1}
			// gives a=-6, b=11, c=-6, q=1/3, r=0, shift 2, and roots 1, 3 and 2.
			if (rSquared < qCubed) {
				double cosine = r / Math.sqrt(qCubed);
				double scale = Math.sqrt(q) * -2.0D;
				double theta = Math.acos(cosine) / 3.0D;
				roots[0] = scale * Math.cos(theta) + shift;
				roots[1] = scale * Math.cos(theta + 2.0943951023931953D) + shift;
				roots[2] = scale * Math.cos(theta - 2.0943951023931953D) + shift;
				count = 3;
			} else {
				// Otherwise there is one real root s + q/s + shift, with s the cube root signed
				// opposite to r.
				double discriminantRoot = Math.sqrt(rSquared - qCubed);
				double s = Math.pow(Math.abs(r) + discriminantRoot, 0.3333333333333333D);
				if (r > 0.0D) {
					s = -s;
				}

				// A near-zero s would blow up q/s, so the root is taken as the shift alone.
				if (-EPSILON_TINY < s && s < EPSILON_TINY) {
					count = 1;
					roots[0] = shift;
				} else {
					roots[0] = q / s + s + shift;
					count = 1;
					double discriminant = r * r - qCubed;
					// When r² - q³ is within EPSILON_TINY of zero, a repeated root is added as
					// well.
					if (-EPSILON_TINY < discriminant && discriminant < EPSILON_TINY) {
						roots[1] = -((q / s + s) / 2.0D) + shift;
						count = 2;
					}
				}
			}

			return uniqueRoots(roots, count);
		}
	}

	// Compacts the roots so that values closer than EPSILON are kept once.
	public static int uniqueRoots(double[] roots, int count) {
		// A root is kept only if no later root lies within EPSILON of it, so the last of a
		// near-equal group survives; a count of zero or less returns 0. Example: {1.0, 1.000001,
		// 2.0} becomes {1.000001, 2.0}, returning 2.
		int unique = 0;

		for (int index = 0; index < count; ++index) {
			int other;
			for (other = index + 1; other < count; ++other) {
				if (isNearZero(roots[index] - roots[other])) {
					break;
				}
			}

			if (other >= count) {
				roots[unique] = roots[index];
				++unique;
			}
		}

		return unique;
	}

	public static boolean isNearZero(double value) {
		// The interval is open: exactly plus or minus EPSILON is not near zero.
		if (-EPSILON < value && value < EPSILON) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isNotZero(int value) {
		return value != 0;
	}

	public static boolean isOdd(int value) {
		return (value & 1) != 0;
	}

	// XORs the characters from the end, alternately with 0x47 and 0x20.
	public static String unscramble(Object value) {
		// The cast throws ClassCastException for a non-String argument, and a null argument fails
		// on length().
		String text = (String) value;
		int length = text.length();
		char[] chars = new char[length];
		int index = length - 1;
		while (index >= 0) {
			char current = text.charAt(index);
			int previous = index - 1;
			chars[index] = (char) (current ^ 0x47);
			if (previous < 0) {
				break;
			}
			index = previous - 1;
			chars[previous] = (char) (text.charAt(previous) ^ 0x20);
		}
		return new String(chars);
	}

	/**
	 * Tests segment (x0,y0)-(x1,y1) against the rectangle [minX,maxX]×[minY,maxY]: 255 if part of
	 * the segment lies inside it, otherwise the signed crossing at minX of a segment lying wholly
	 * at larger y, or 0.
	 */
	public static int lineCoverage(double x0, double y0, double x1, double y1, double minX, double minY, double maxX,
			double maxY) {
		if ((maxX < x0 && maxX < x1) || (minX > x0 && minX > x1)
				|| minY > y0 && minY > y1) {
			return 0;
		} else {
			// Skipped when both endpoints are beyond maxY; then only the crossing at minX matters.
			if (!(maxY < y0) || !(maxY < y1)) {
				if (x0 == x1) {
					return 255;
				}
				double clippedMinX;
				// Clips the rectangle's x range to the segment's x extent; maxX is overwritten in
				// place.
				if (x0 < x1) {
					clippedMinX = x0 < minX ? minX : x0;
					if (x1 < maxX) {
						maxX = x1;
					}
				} else {
					clippedMinX = x1 < minX ? minX : x1;
					if (x0 < maxX) {
						maxX = x0;
					}
				}

				double slope = (y1 - y0) / (x1 - x0);
				double yAtMin = (clippedMinX - x0) * slope + y0;
				double yAtMax = slope * (maxX - x0) + y0;
				// With y evaluated at both clipped x ends, the segment is inside unless both
				// values are below minY (0) or both above maxY (falls through). Example:
				// (0,10)-(10,10) against (2,8)-(4,12) gives y 10 at both ends, so 255; against
				// (2,0)-(4,5) it is beyond maxY and the crossing test gives 1.
				if (yAtMin < minY && yAtMax < minY) {
					return 0;
				}
				// 255: the segment passes through the rectangle
				if (!(yAtMin > maxY) || !(yAtMax > maxY)) {
					return 255;
				}
			}
			// Same half-open rule as lineWinding, with minX in the place of the point's x.
			return x0 == x1 ? 0 : (minX == x0 ? (x0 < x1 ? 0 : -1) : (minX == x1 ? (x0 < x1 ? 1 : 0) : (x0 < x1 ? (x0 < minX && minX < x1 ? 1 : 0) : (x1 < minX && minX < x0 ? -1 : 0))));
		}
	}

	/**
	 * Tests the third value of each four-value record against [minY,maxY]: any value inside gives
	 * 255, none above maxY gives 0, none below minY gives 254. A mix is sorted by first value and
	 * walked in order; a switch between above and below across records whose fourth values differ
	 * gives 255, otherwise 254.
	 */
	public static int classifyCoverage(double[] crossings, int length, double minY, double maxY) {
		if (length == 0) {
			return 0;
		} else {
			int below = 0;
			int above = 0;

			// Starting at 2 and stepping by 4 visits the third value of each record.
			for (int index = 2; index < length; index += 4) {
				if (crossings[index] < minY) {
					++below;
				} else if (crossings[index] > maxY) {
					++above;
				} else {
					return 255;
				}
			}

			if (above == 0) {
				return 0;
			} else if (below == 0) {
				return 254;
			} else {
				sortSegments(crossings, length);
				boolean wasAbove = crossings[2] > maxY;

				for (int index = 6; index < length; index += 4) {
					boolean isAbove = crossings[index] > maxY;
					// index+1 is this record's fourth value and index-3 the previous record's.
					if (wasAbove != isAbove && crossings[index + 1] != crossings[index - 3]) {
						return 255;
					}

					wasAbove = isAbove;
				}

				return 254;
			}
		}
	}

	/**
	 * Rectangle test for the quadratic from (x0,y0) through control (cx,cy) to (x1,y1), returning
	 * 0, 255 or a signed crossing count in the manner of lineCoverage.
	 */
	public static int quadCurveWinding(double x0, double y0,
			double cx, double cy, double x1, double y1, double minX,
			double minY, double maxX, double maxY) {
		if ((maxX < x0 && maxX < cx && maxX < x1) || (minX > x0 && minX > cx && minX > x1)
				|| minY > y0 && minY > cy && minY > y1) {
			return 0;
		} else if (maxY < y0 && maxY < cy && maxY < y1 && minX != x0 && minX != x1) {
			if (x0 < x1) {
				return x0 < minX && minX < x1 ? 1 : 0;
			} else {
				return x1 < minX && minX < x0 ? -1 : 0;
			}
		} else {
			QuadCurve curve = new QuadCurve(x0, y0, cx, cy, x1, y1);
			// The rectangle is shifted by (x0,y0) so its bounds are offsets from the start point,
			// the frame the start record (0,0,0) below also uses.
			double left = minX - x0;
			double top = minY - y0;
			double right = maxX - x0;
			double bottom = maxY - y0;
			double[] leftRoots = new double[3];
			double[] rightRoots = new double[3];
			int leftCount = curve.solveForX(leftRoots, left);
			int rightCount = curve.solveForX(rightRoots, right);
			// No roots at either vertical edge gives an immediate 0.
			if (leftCount == 0 && rightCount == 0) {
				return 0;
			} else {
				double lower = left - EPSILON;
				double upper = right + EPSILON;
				// Room for seven four-value records.
				double[] segments = new double[28];
				int count = curve.emitSegments(segments, 0, leftRoots, leftCount,
						lower, upper, false, 0);
				count = curve.emitSegments(segments, count, rightRoots, rightCount,
						lower, upper, false, 1);
				// rightRoots is reused as the buffer for solveExtremum, so the right-edge records
				// must be emitted before this call.
				count = curve.emitSegments(segments, count, rightRoots,
						curve.solveExtremum(rightRoots), lower, upper, true, 2);
				// Start and end records, with first values 0 and 1, are added only when that
				// endpoint's x lies strictly between the edges.
				if (minX < x0 && x0 < maxX) {
					segments[count++] = 0.0D;
					segments[count++] = 0.0D;
					segments[count++] = 0.0D;
					segments[count++] = 4.0D;
				}

				if (minX < x1 && x1 < maxX) {
					segments[count++] = 1.0D;
					segments[count++] = curve.ax;
					segments[count++] = curve.ay;
					segments[count++] = 5.0D;
				}

				int result = classifyCoverage(segments, count, top, bottom);
				// 254 defers to the curve's winding number at the left edge, using the roots still
				// held in leftRoots.
				if (result == 254) {
					return curve.windingNumber(leftRoots, leftCount, top, bottom);
				} else {
					return result;
				}
			}
		}
	}

	/**
	 * Point version of the quadratic test: the signed crossing with the ray from (px,py) toward
	 * larger y, also 0 when all three x values are equal.
	 */
	public static int quadWindingLine(double x0, double y0, double cx, double cy, double x1, double y1, double px,
			double py) {
		if ((px < x0 && px < cx && px < x1) || (px > x0 && px > cx && px > x1)
				|| py > y0 && py > cy && py > y1 || x0 == cx && cx == x1) {
			return 0;
		} else if (py < y0 && py < cy && py < y1 && px != x0 && px != x1) {
			return x0 < x1 ? (x0 < px && px < x1 ? 1 : 0) : (x1 < px && px < x0 ? -1 : 0);
		} else {
			QuadCurve curve = new QuadCurve(x0, y0, cx, cy, x1, y1);
			// py becomes an offset from y0 and is passed as both bounds of windingNumber.
			py -= y0;
			double[] roots = new double[3];
			int count = curve.solveForX(roots, px - x0);
			return curve.windingNumber(roots, count, py, py);
		}
	}

	/**
	 * Sums signed crossings over the path's segments, typed 0 move, 1 line, 2 quadratic, 3 cubic
	 * and 4 close, reading coordinates into coords and calling reset() before the next read.
	 */
	public static int pathPointWinding(NumericSink path, double px, double py) {
		double currentY = 0.0D;
		double[] coords = new double[6];
		double moveY = 0.0D;
		double moveX = 0.0D;
		int crossings = 0;
		double currentX = 0.0D;

		while (true) {
			double lastY;
			if (!path.isClosed()) {
				switch (path.writeDoubles(coords)) {
				// A move first closes the previous subpath with an implicit line back to its
				// start, then begins a new subpath.
				case 0:
					if (currentX != moveX || currentY != moveY) {
						crossings += lineWinding(currentX, currentY, moveX, moveY, px, py);
					}

					currentX = coords[0];
					currentY = coords[1];
					moveY = currentY;
					moveX = currentX;
					break;
				case 1:
					crossings += lineWinding(currentX, currentY, coords[0], coords[1], px, py);
					currentY = coords[1];
					currentX = coords[0];
					break;
				case 2:
					crossings += quadWindingLine(currentX, currentY, coords[0], coords[1], coords[2], coords[3], px,
							py);
					currentY = coords[3];
					currentX = coords[2];
					break;
				case 3:
					crossings += cubicSegmentWinding(currentX, currentY, coords[0], coords[1], coords[2], coords[3],
							coords[4], coords[5], px, py);
					currentY = coords[5];
					currentX = coords[4];
					break;
				case 4:
					if (currentY == moveY && currentX == moveX) {
						break;
					}
					crossings += lineWinding(currentX, currentY, moveX, moveY, px, py);
					currentY = moveY;
					currentX = moveX;
					break;
				default:
					break;
				}

				// The walk goes on while the point differs from the new current point.
				if (px != currentX || py != currentY) {
					path.reset();
					continue;
				}

				// The point coincides with the current path point.
				crossings = 0;
				// Setting the current point to the subpath start makes the return below yield 0
				// when the point lands on a segment end.
				lastY = moveY;
				currentY = moveY;
				currentX = moveX;
			} else {
				lastY = currentY;
			}

			// Closes an open last subpath with an implicit line before returning.
			return lastY != moveY || currentX != moveX ? lineWinding(currentX, currentY, moveX, moveY, px, py) + crossings : crossings;
		}
	}

	/**
	 * Cubic counterpart of quadCurveWinding with two control points; records for edge roots,
	 * inflection and derivative roots and the endpoints share forty slots, ten records.
	 */
	public static int cubicCurveWinding(double x0, double y0,
			double cx0, double cy0, double cx1, double cy1, double x1,
			double y1, double minX, double minY, double maxX, double maxY) {
		if ((maxX < x0 && maxX < cx0 && maxX < cx1 && maxX < x1) || (minX > x0 && minX > cx0 && minX > cx1
				&& minX > x1) || minY > y0 && minY > cy0 && minY > cy1
				&& minY > y1) {
			return 0;
		} else if (maxY < y0 && maxY < cy0 && maxY < cy1 && maxY < y1 && minX != x0
				&& minX != x1) {
			if (x0 < x1) {
				return x0 < minX && minX < x1 ? 1 : 0;
			} else {
				return x1 < minX && minX < x0 ? -1 : 0;
			}
		} else {
			CubicBezier2 curve = new CubicBezier2(x0, y0, cx0, cy0, cx1, cy1, x1, y1);
			double left = minX - x0;
			double top = minY - y0;
			double right = maxX - x0;
			double bottom = maxY - y0;
			double[] leftRoots = new double[3];
			double[] rightRoots = new double[3];
			int leftCount = curve.solveForX(leftRoots, left);
			int rightCount = curve.solveForX(rightRoots, right);
			if (leftCount == 0 && rightCount == 0) {
				return 0;
			} else {
				double lower = left - EPSILON;
				double upper = right + EPSILON;
				double[] segments = new double[40];
				int count = curve.emitSegments(segments, 0, leftRoots, leftCount, lower, upper, false, 0);
				count = curve.emitSegments(segments, count, rightRoots, rightCount, lower, upper, false, 1);
				// Each solve overwrites rightRoots, so the records for the roots it held are
				// emitted before the next solve.
				count = curve.emitSegments(segments, count, rightRoots, curve.solveInflection(rightRoots), lower, upper, true, 2);
				count = curve.emitSegments(segments, count, rightRoots, curve.solveDerivative(rightRoots), lower, upper, true, 4);
				if (minX < x0 && x0 < maxX) {
					segments[count++] = 0.0D;
					segments[count++] = 0.0D;
					segments[count++] = 0.0D;
					segments[count++] = 6.0D;
				}

				if (minX < x1 && x1 < maxX) {
					segments[count++] = 1.0D;
					segments[count++] = curve.dx0;
					segments[count++] = curve.dy0;
					segments[count++] = 7.0D;
				}

				int result = classifyCoverage(segments, count, top, bottom);
				if (result == 254) {
					return curve.windingNumber(leftRoots, leftCount, top, bottom);
				} else {
					return result;
				}
			}
		}
	}

	/**
	 * Point version for the cubic; a curve with all x values equal gives 0, and one wholly beyond
	 * py counts only by its endpoints' x order.
	 */
	public static int cubicSegmentWinding(double x0, double y0,
			double cx0, double cy0, double cx1, double cy1, double x1,
			double y1, double px, double py) {
		if ((px < x0 && px < cx0 && px < cx1
				&& px < x1) || (px > x0 && px > cx0
						&& px > cx1 && px > x1)
				|| py > y0 && py > cy0 && py > cy1
				&& py > y1) {
			return 0;
		} else if (x0 == cx0 && cx0 == cx1 && cx1 == x1) {
			return 0;
		} else if (py < y0 && py < cy0
				&& py < cy1 && py < y1 && px != x0
				&& px != x1) {
			return x0 < x1
					? (x0 < px && px < x1 ? 1 : 0)
					: (x1 < px && px < x0 ? -1 : 0);
		} else {
			CubicBezier2 curve = new CubicBezier2(x0, y0,
					cx0, cy0, cx1, cy1, x1, y1);
			py -= y0;
			double[] roots = new double[3];
			int count = curve.solveForX(roots, px - x0);
			return curve.windingNumber(roots, count, py, py);
		}
	}

	/**
	 * Returns 0 when the canvas clip path does not contain the rectangle, else the coverage of the
	 * path from getPaint(null).
	 */
	public static int canvasRectCoverage(GraphicsCanvas canvas, double x,
			double y, double width, double height) {
		return !canvas.getClipPath().containsRect(x, y, width, height)
				? 0
				: pathRectCoverage(canvas.getPaint(null),
						x, y, width, height);
	}

	/**
	 * Walks the path as pathPointWinding does, but against the rectangle at (x,y) of size
	 * width×height; the first 255 from any segment returns at once, otherwise the signed results
	 * are summed.
	 */
	public static int pathRectCoverage(NumericSink path, double x,
			double y, double width, double height) {
		double currentY = 0.0D;
		double[] coords = new double[6];
		double maxX = x + width;
		double maxY = y + height;
		double moveY = 0.0D;
		double moveX = 0.0D;
		int crossings = 0;
		double currentX = 0.0D;

		while (!path.isClosed()) {
			int result = 0;
			switch (path.writeDoubles(coords)) {
			case 0:
				if (currentX != moveX || currentY != moveY) {
					result = lineCoverage(currentX, currentY, moveX, moveY, x,
							y, maxX, maxY);
				}

				moveX = coords[0];
				currentY = coords[1];
				moveY = currentY;
				currentX = moveX;
				break;
			case 1:
				result = lineCoverage(currentX, currentY, coords[0], coords[1], x, y,
						maxX, maxY);
				currentY = coords[1];
				currentX = coords[0];
				break;
			case 2:
				result = quadCurveWinding(currentX, currentY, coords[0], coords[1],
						coords[2], coords[3], x, y, maxX, maxY);
				currentY = coords[3];
				currentX = coords[2];
				break;
			case 3:
				result = cubicCurveWinding(currentX, currentY, coords[0], coords[1],
						coords[2], coords[3], coords[4], coords[5], x, y,
						maxX, maxY);
				currentY = coords[5];
				currentX = coords[4];
				break;
			case 4:
				if (currentY != moveY || currentX != moveX) {
					result = lineCoverage(currentX, currentY, moveX, moveY, x,
							y, maxX, maxY);
				}

				currentY = moveY;
				currentX = moveX;
				break;
			default:
				break;
			}

			if (result == 255) {
				return 255;
			}

			path.reset();
			crossings += result;
		}

		// An open last subpath gets its implicit closing line; a 255 there replaces the sum.
		if (currentY != moveY || currentX != moveX) {
			int result = lineCoverage(currentX, currentY, moveX, moveY, x, y,
					maxX, maxY);
			if (result == 255) {
				crossings = 255;
			} else {
				crossings += result;
			}
		}

		return crossings;
	}

	/**
	 * Returns 0 outside the clip path, else the winding sum from pathPointWinding.
	 */
	public static int canvasPointCoverage(GraphicsCanvas canvas, double x,
			double y) {
		return !canvas.getClipPath().containsPoint(x, y)
				? 0
				: pathPointWinding(canvas.getPaint(null),
						x, y);
	}

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decodeString(String value) {
        return value;
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decode(String value) {
        return value;
    }
}

package com.spire.pdf.packages;

import java.util.Iterator;

/**
 * Converts a path of lines and Bezier curves into the closed outline of its
 * stroke, adding joins between segments and caps at line ends.
 */
public final class PathStroker implements PathSink {

	/** The cap style is "butt". */
	public static final int CAP_BUTT = 0;
	/** The cap style is "round". */
	public static final int CAP_ROUND = 2;
	/** The cap style is "square". */
	public static final int CAP_SQUARE = 3;

	/** The joint style is "miter". */
	public static final int JOIN_MITER = 0;
	/** The joint style is "round". */
	public static final int JOIN_ROUND = 1;
	/** The joint style is "bevel". */
	public static final int JOIN_BEVEL = 2;

	private final PathSink sink;
	private final float halfWidth;
	private final int joinStyle;
	private int capStyle;
	private int lineCapInit;
	private int lineJoinInit;
	private final float miterLimitSq;

	private int phase;
	/** A subpath was started but has no segments yet. */
	private static final int STATE_CLOSED = 0;
	/** The current subpath has segments. */
	private static final int STATE_OPEN = 1;
	/** No subpath is in progress. */
	private static final int STATE_FINISHED = 2;

	private float startX, startY;
	private float segDx, segDy;
	private float tailScaleX, tailScaleY;
	private float joinOffsetX, joinOffsetY, strokeDx, strokeDy;
	private float curX, curY;
	private Point4 startSegmentPoint;
	private Point4 firstCtrlPoint;
	private Point4 endPointA;
	private Point4 lastCtrlPoint;
	private Point4 joinOffsetPoint;
	private Point4 capOffsetPoint;

	private final float[][] normalVectors = new float[3][2];
	private final float[] tmpPoint = new float[2];

	private static final int DEFAULT_MITER_LIMIT = 11;

	/**
	 * Squared distance between two join normals below which no round join is
	 * drawn.
	 */
	private static final float FLATNESS_TOLERANCE = 0.015258789F;

	/**
	 * Shared by every instance. flattenOffsetCurve reloads its points before each solve.
	 */
	private static CubicCurve cubicSolver = new CubicCurve();

	private final float[] curvePts = new float[16];
	private final float[] leftPts = new float[8];
	private final float[] rightPts = new float[8];
	private final float[] flatPts = new float[2 * 5];

	private final GraphicsPathSink output;

	/**
	 * Construct a new path stroking object.
	 *
	 * @param sink
	 *            the output sink for this object
	 * @param lineWidth
	 *            the line width
	 * @param lineCapInit
	 *            passed on to the output created for this object
	 * @param lineJoinInit
	 *            passed on to the output created for this object
	 * @param lineJoin
	 *            the line join style
	 * @param miterLimit
	 *            the miter limit
	 * @param lineCap
	 *            the line cap style
	 */
	public PathStroker(PathSink sink, float lineWidth, int lineCapInit, int lineJoinInit, int lineJoin,
			float miterLimit, int lineCap) {
		this.sink = sink;
		this.output = LayerFactory.create(lineWidth, sink, lineCapInit, lineJoinInit, lineCap);
		// Example: lineWidth 3 and miterLimit 4 give halfWidth 1.5 and a miter length of 6, so
		// miterLimitSq = 36, a squared distance from the join point.
		halfWidth = lineWidth / 2;
		joinStyle = lineJoin;
		capStyle = lineCap;
		this.lineCapInit = lineCapInit;
		this.lineJoinInit = lineJoinInit;
		float miter = halfWidth * miterLimit;
		miterLimitSq = miter * miter;
		phase = STATE_FINISHED;

	}

	private void emitMoveTo(float x, float y) {
		output.moveToRelative(x, y);
	}

	/**
	 * Intersects two lines and writes the intersection to {@code buffer} at
	 * index {@code p}. Parallel lines give non-finite values.
	 */
	private void intersectLines(float x0, float y0, float x1, float y1,
			float x2, float y2, float x3, float y3, float[] buffer, int p) {
		float dx01 = x1 - x0;
		float dy01 = y1 - y0;
		float dx23 = x3 - x2;
		float dy23 = y3 - y2;
		// q is the parameter along (x0,y0)->(x1,y1), and k is the cross product of the two
		// directions. Example: (0,0)->(1,0) against (2,-1)->(2,1) gives q = 4, k = 2, so q = 2 and
		// the point is (2,0).
		float q = dx23 * (y0 - y2) - dy23 * (x0 - x2);
		float k = dx01 * dy23 - dx23 * dy01;
		q /= k;
		buffer[p] = x0 + q * dx01;
		buffer[p + 1] = y0 + q * dy01;
	}

	/**
	 * Offsets the quadratic segment
	 * <code>(srcBuf[srcOffset+0], ..., srcBuf[srcOffset+5])</code> by half the
	 * line width on both sides, writing the offset curves to
	 * <code>leftBuf</code> and <code>rightBuf</code> starting at index 0.
	 * Returns the number of values written to each buffer: 6 for quadratic
	 * curves, 4 for straight lines.
	 */
	private int offsetCubicSegments(float[] srcBuf, int srcOffset,
			float[] leftBuf, float[] rightBuf) {

		float p0x = srcBuf[srcOffset + 0];
		float p0y = srcBuf[srcOffset + 1];
		float p1x = srcBuf[srcOffset + 2];
		float p1y = srcBuf[srcOffset + 3];
		float p2x = srcBuf[srcOffset + 4];
		float p2y = srcBuf[srcOffset + 5];

		float q0 = p2y - p1y;
		float q1 = p2x - p1x;
		float p0 = p1y - p0y;
		float p1 = p1x - p0x;

		computeNormal(p1, p0, halfWidth, normalVectors[0]);
		computeNormal(q1, q0, halfWidth, normalVectors[1]);
		// Offset curves themselves
		leftBuf[0] = p0x + normalVectors[0][0]; // x0+a
		leftBuf[1] = p0y + normalVectors[0][1]; // y0+b
		leftBuf[4] = p2x + normalVectors[1][0]; // x2+e
		leftBuf[5] = p2y + normalVectors[1][1]; // y2+f
		rightBuf[0] = p0x - normalVectors[0][0]; // x0-a
		rightBuf[1] = p0y - normalVectors[0][1]; // y0-b
		rightBuf[4] = p2x - normalVectors[1][0]; // x2-e
		rightBuf[5] = p2y - normalVectors[1][1]; // y2-f

		// Join the offset lines (left)
		float x0t = leftBuf[0], y0t = leftBuf[1];
		float x2t = leftBuf[4], y2t = leftBuf[5];
		intersectLines(x0t, y0t, x0t + p1, y0t + p0, x2t, y2t, x2t - q1, y2t
				- q0, leftBuf, 2);
		float pxt = leftBuf[2];
		float pyt = leftBuf[3];
		// The left control point is the intersection of the two offset tangent lines. The right
		// side is tried only when the left intersection is not finite.
		if (!isFinite(pxt) || !isFinite(pyt)) {
			// Join the offset lines (right)
			x0t = rightBuf[0];
			y0t = rightBuf[1];
			x2t = rightBuf[4];
			y2t = rightBuf[5];
			intersectLines(x0t, y0t, x0t + p1, y0t + p0, x2t, y2t, x2t - q1, y2t
					- q0, rightBuf, 2);
			pxt = rightBuf[2];
			pyt = rightBuf[3];
			if (!isFinite(pxt) || !isFinite(pyt)) {
				// fall back to straight offset lines
				fillLineOffsets(p0x, p0y, p2x, p2y, leftBuf, rightBuf);
				return 4;
			} else {
				leftBuf[2] = 2f * p1x - pxt; // reflection about the control point
				leftBuf[3] = 2f * p1y - pyt;
			}
		} else {
			// The right control point is the mirror of the left one about the source control
			// point. 186 does the reverse.
			rightBuf[2] = 2f * p1x - pxt; // reflection about the control point
			rightBuf[3] = 2f * p1y - pyt;
		}
		return 6;
	}

	private void emitCubicCurve(float c1x, float c1y, float c2x, float c2y,
			float tx, float ty, boolean reverse) {
		if (reverse) {
			output.curveTo(c1x, c1y, c2x, c2y, tx, ty);
		} else {
			output.curveToRelative(c1x, c1y, c2x, c2y, tx, ty);
		}
	}

	private void fillLineOffsets(float sx, float sy, float tx, float ty,
			float[] leftBuf, float[] rightBuf) {
		computeNormal(tx - sx, ty - sy, halfWidth, normalVectors[0]);
		leftBuf[0] = sx + normalVectors[0][0];
		leftBuf[1] = sy + normalVectors[0][1];
		leftBuf[2] = tx + normalVectors[0][0];
		leftBuf[3] = ty + normalVectors[0][1];
		rightBuf[0] = sx - normalVectors[0][0];
		rightBuf[1] = sy - normalVectors[0][1];
		rightBuf[2] = tx - normalVectors[0][0];
		rightBuf[3] = ty - normalVectors[0][1];
	}

	private void emitLine(float tx, float ty, boolean reverse) {
		if (reverse) {
			output.moveTo(tx, ty);
		} else {
			output.addPoint(tx, ty);
		}
	}

	// Outlines a subpath that has no segments.
	private void resetPathState() {
		// This matches the default direction (1,0), whose normal is (0,-halfWidth).
		emitMoveTo(curX, curY - halfWidth);
		setCapOffset(0, -halfWidth);
		setStartPoint(0, -halfWidth);
		tailScaleX = 1; // i.e. normal must be up.
		segDx = 1; // i.e. normal must be up.
		tailScaleY = 0; // i.e. normal must be up.
		segDy = 0; // i.e. normal must be up.
	}

	private void strokeArcSegments(float x, float y, float sx, float sy, float tx,
			float ty, boolean reverse) {
		float cosTheta = sx * tx + sy * ty;
		switch (cosTheta >= 0f ? 1 : 2) {
		case 1:
			// At 90 degrees or less, one Bezier arc is enough. Wider arcs are split so each piece
			// stays within the range emitSubCurve handles.
			emitSubCurve(x, y, sx, sy, tx, ty, reverse);
			return;
		case 2:
			float cx, cy;
			// Angle over 90 degrees: split the arc at the bisecting normal.
			cx = ty - sy;
			cy = sx - tx;
			float f = (float) Math.sqrt(cx * cx + cy * cy);
			cx *= (halfWidth) / f;
			cy *= (halfWidth) / f;
			// Convert to outside, if reversed.
			if (reverse) {
				cx = -cx;
				cy = -cy;
			}
			emitSubCurve(x, y, sx, sy, cx, cy, reverse);
			emitSubCurve(x, y, cx, cy, tx, ty, reverse);
			return;
		}
	}

	/**
	 * Offsets the cubic segment
	 * <code>(srcBuf[srcOffset+0], ..., srcBuf[srcOffset+7])</code> like
	 * {@link #offsetCubicSegments}. Returns 8 for cubic curves, 4 for straight
	 * lines.
	 */
	private int offsetCubicSplit(float[] srcBuf, int srcOffset,
			float[] leftBuf, float[] rightBuf) {

		float p0x = srcBuf[srcOffset + 0], p0y = srcBuf[srcOffset + 1];
		float p1x = srcBuf[srcOffset + 2], p1y = srcBuf[srcOffset + 3];
		float p2x = srcBuf[srcOffset + 4], p2y = srcBuf[srcOffset + 5];
		float p3x = srcBuf[srcOffset + 6], p3y = srcBuf[srcOffset + 7];

		// end tangents
		float qx = p3x - p2x;
		float qy = p3y - p2y;
		float px = p1x - p0x;
		float py = p1y - p0y;

		boolean b0 = isFlatEnough(p0x, p0y, p1x, p1y, 6f * BezierMath2.floatUlp(p1y));
		boolean b1 = isFlatEnough(p2x, p2y, p3x, p3y, 6f * BezierMath2.floatUlp(p3y));
		// If both control points coincide with their end points within 6 ulp, the cubic is a
		// straight line.
		if (b0 & b1) {
			fillLineOffsets(p0x, p0y, p3x, p3y, leftBuf, rightBuf);
			return 4;
		}
		// A start control point on p0 gives no start tangent, so p0->p2 is used instead. Likewise
		// p1->p3 is used for the end.
		if (b0) {
			px = p2x - p0x;
			py = p2y - p0y;
		} else if (b1) {
			qx = p3x - p1x;
			qy = p3y - p1y;
		}

		// cosSq equals |p|^2 * |q|^2 exactly when the tangents are parallel or opposite. The cross
		// product in df would then be zero.
		float dot = px * qx + py * qy;
		float cosSq = dot * dot;
		float ase = 4f * BezierMath2.floatUlp(cosSq);

		// parallel end tangents: treat as a straight line
		if (BezierMath2.nearlyEqualFloat(cosSq, (px * px + py * py) * (qx * qx + qy * qy), ase)) {
			fillLineOffsets(p0x, p0y, p3x, p3y, leftBuf, rightBuf);
			return 4;
		}

		computeNormal(px, py, halfWidth, normalVectors[0]);
		// p2 + p3 - p0 - p1 is 4/3 of the derivative at t = 0.5, so this is the midpoint normal.
		computeNormal(p2x + p3x - p0x - p1x, p2y + p3y - p0y - p1y, halfWidth, normalVectors[1]);
		computeNormal(qx, qy, halfWidth, normalVectors[2]);

		float a = p0x + normalVectors[0][0];
		// c and d are B(0.5) = (p0 + 3*p1 + 3*p2 + p3) / 8 of the source cubic, shifted by the
		// normal at the midpoint.
		float c = 0.125f * (3f * (p1x + p2x) + p0x + p3x) + normalVectors[1][0];
		float e = p3x + normalVectors[2][0];
		float b = p0y + normalVectors[0][1];
		float d = 0.125f * (3f * (p1y + p2y) + p0y + p3y) + normalVectors[1][1];
		float f = p3y + normalVectors[2][1];
		// df is 4/3 divided by the cross product of the end tangents. It solves dm*p + dn*q =
		// (4/3)*(2*mid - a - e), which makes the offset cubic pass through the offset midpoint at
		// t = 0.5, since B(0.5) = (4a + 4e + 3*dm*p + 3*dn*q) / 8. The parallel-tangent check
		// above keeps this denominator nonzero.
		float df = 4f / (3f * (px * qy - py * qx));

		float big = 2f * c - a - e;
		float bxb = 2f * d - b - f;
		float dm = (qy * big - qx * bxb) * df;
		float dn = (px * bxb - py * big) * df;

		leftBuf[0] = a; // Control point #0
		leftBuf[1] = b;
		leftBuf[2] = a + dm * px; // Control point #1 x
		leftBuf[3] = b + dm * py; //
		leftBuf[4] = e + dn * qx; // Control point #2 x
		leftBuf[5] = f + dn * qy; //
		leftBuf[6] = e; // final point x
		leftBuf[7] = f; //

		float g = p0x - normalVectors[0][0];
		// c already includes +normal, so c - 2*normal is the midpoint shifted to the opposite
		// side.
		float h = c - 2f * normalVectors[1][0];
		float j = p3x - normalVectors[2][0];
		float k = p0y - normalVectors[0][1];
		float l = d - 2f * normalVectors[1][1];
		float n = p3y - normalVectors[2][1];
		big = 2f * h - g - j;
		bxb = 2f * l - k - n;
		dm = (qy * big - qx * bxb) * df;
		dn = (px * bxb - py * big) * df;

		rightBuf[0] = g; // Control point #0
		rightBuf[1] = k;
		rightBuf[2] = g + dm * px; // Control point #1 x
		rightBuf[3] = k + dm * py; //
		rightBuf[4] = j + dn * qx; // Control point #2 x
		rightBuf[5] = n + dn * qy; //
		rightBuf[6] = j; // final point x
		rightBuf[7] = n; //

		return 8;
	}

	private void setStartPoint(float offsetX, float offsetY) {
		joinOffsetX = offsetX;
		joinOffsetY = offsetY;
		joinOffsetPoint = new Point4(offsetX, offsetY);

	}

	/**
	 * Returns <code>true</code> if the two points are equal within the given
	 * tolerance.
	 * 
	 * @param tolerance
	 *            the tolerance (ulp or similar)
	 * @return <code>true</code> iff flat enough
	 */
	private static boolean isFlatEnough(float x1, float y1, float x2, float y2, float tolerance) {
		assert tolerance > 0 : "";
		return BezierMath2.nearlyEqualFloat(x1, x2, tolerance) && BezierMath2.nearlyEqualFloat(y1, y2, tolerance);
	}

	private static boolean isFinite(float x) {
		// NaN fails both comparisons, so 0/0 from intersectLines is rejected along with the
		// infinities.
		return Float.NEGATIVE_INFINITY < x && x < Float.POSITIVE_INFINITY;
	}

	private void emitLineTo(float tx, float ty) {
		output.addPoint(tx, ty);
	}

	// Computes the sorted curve parameters at which the curve is split for offsetting.
	private static synchronized int flattenOffsetCurve(float[] srcBuf, float[] dstBuf, int off, float f) {
		float dx = srcBuf[2] - srcBuf[0];
		float dy = srcBuf[3] - srcBuf[1];
		// A horizontal or vertical first segment is passed unrotated.
		if (dy == 0 || dx == 0) {
			cubicSolver.setPoints(srcBuf, off);
		} else {
			float r = (float) Math.sqrt(dx * dx + dy * dy);
			dx /= r;
			dy /= r;

			// Rotate the points so that the first segment lies along the x axis.
			float x0 = dx * srcBuf[0] + dy * srcBuf[1];
			float y0 = dx * srcBuf[1] - dy * srcBuf[0];
			float x1 = dx * srcBuf[2] + dy * srcBuf[3];
			float y1 = dx * srcBuf[3] - dy * srcBuf[2];
			float x2 = dx * srcBuf[4] + dy * srcBuf[5];
			float y2 = dx * srcBuf[5] - dy * srcBuf[4];

			switch (off) {
			case 6:
				cubicSolver.setQuadratic(x0, y0, x1, y1, x2, y2);
				break;
			case 8:
				float x3 = dx * srcBuf[6] + dy * srcBuf[7];
				float y3 = dx * srcBuf[7] - dy * srcBuf[6];
				cubicSolver.setCubic(x0, y0, x1, y1, x2, y2, x3, y3);
				break;
			}
		}
		int toStore;
		int rv = 0;
		toStore = cubicSolver.solveLinearRoots(dstBuf, rv);
		rv += toStore;
		toStore = cubicSolver.solveQuadraticY(dstBuf, rv);
		rv += toStore;

		switch (off) {
		// Only cubics need the extra quadratic roots.
		case 8:
			toStore = cubicSolver.solveQuadraticRoots(dstBuf, rv);
			rv += toStore;
			break;
		}

		toStore = cubicSolver.splitAtLevel(dstBuf, rv, f, 0.0001f);
		rv += toStore;
		// keep only the values strictly inside the curve
		rv = BezierMath2.compactInRange(dstBuf, 0, rv, 0.0001f, 0.9999f);
		BezierMath2.insertionSortRange(dstBuf, 0, rv);
		return rv;
	}

	private void setCapOffset(float x, float y) {
		strokeDx = x;
		strokeDy = y;
		// The cap offset is recorded only once per path, and endPath resets it.
		if (capOffsetPoint == null) {
			capOffsetPoint = new Point4(x, y);
		}

	}

	private void emitBezier(float x1, float y1, float x2, float y2,
			float tx, float ty, float x3, float y3, boolean reverse) {
		if (reverse) {
			output.addBezierRelative(x1, y1, x2, y2, tx, ty, x3, y3);
		} else {
			output.addBezier(x1, y1, x2, y2, tx, ty, x3, y3);
		}

	}

	private void advanceCurrentPoint(float tx, float ty) {
		// firstCtrlPoint keeps the first end point of the path. endPointA and lastCtrlPoint track
		// the latest segment.
		if (firstCtrlPoint == null) {
			firstCtrlPoint = new Point4(tx, ty);
		}
		endPointA = new Point4(tx, ty);
		lastCtrlPoint = new Point4(curX, curY);

		curX = tx;
		curY = ty;
	}

	private void closeSubpath() {
		if (curX != startX || curY != startY) {
			lineTo(startX, startY);
		}
		// Joins the last segment, using its direction and end normal, to the first segment, using
		// the first direction and start normal, at the start point.
		beginSegment(segDx, segDy, curX, curY, tailScaleX, tailScaleY, joinOffsetX, joinOffsetY, strokeDx, strokeDy);
		// Closes the outer side and then the inner side at the start point, offset by the first
		// start normal.
		emitLineTo(startX + strokeDx, startY + strokeDy);
		emitMoveTo(startX - strokeDx, startY - strokeDy);

	}

	private void beginSubpath(float tx, float ty) {
		startX = tx;
		startY = ty;
		curX = tx;
		curY = ty;
		// The start point is recorded only for the first subpath of a path.
		if (startSegmentPoint == null) {
			startSegmentPoint = new Point4(tx, ty);
			endPointA = new Point4(tx, ty);
		}

	}

	private void flushPath() {
		output.closePath();
	}

	private void strokeJoinSegment(float segDx, float segDy, float x, float y,
			float tailScaleX, float tailScaleY, float joinOffsetX,
			float joinOffsetY, float strokeDx, float strokeDy, boolean reverse) {
		// Equal normals mean the segments are collinear, so no join geometry is needed. A zero
		// direction on either side gives no usable edge.
		if (strokeDx == joinOffsetX && strokeDy == joinOffsetY) {
			return;
		}
		if (segDx == 0 && segDy == 0) {
			return;
		}
		if (tailScaleX == 0 && tailScaleY == 0) {
			return;
		}

		if (reverse) {
			joinOffsetX = -joinOffsetX;
			joinOffsetY = -joinOffsetY;
			strokeDx = -strokeDx;
			strokeDy = -strokeDy;
		}

		// intersect the offset edges of both segments
		intersectLines(x - segDx + joinOffsetX, y - segDy + joinOffsetY, x + joinOffsetX, y + joinOffsetY,
				tailScaleX + x + strokeDx, tailScaleY + y + strokeDy, x + strokeDx, y + strokeDy, tmpPoint, 0);
		// draw the miter only within the miter limit
		if ((tmpPoint[0] - x) * (tmpPoint[0] - x) + (tmpPoint[1] - y) * (tmpPoint[1] - y) < miterLimitSq) {
			// Parallel edges give a non-finite intersection, and that fails the comparison above,
			// so such joins emit nothing here.
			emitLine(tmpPoint[0], tmpPoint[1], reverse);
		}
	}

	/*
	 * Stores the normal of the direction (dx1, dy1), scaled to halfWidth, or
	 * zero for a zero direction.
	 */
	private static void computeNormal(final float dx1, final float dy1, float halfWidth, float[] normalVector) {
		// first find magnitude
		float length = (float) Math.sqrt(dx1 * dx1 + dy1 * dy1);
		// A zero direction yields a zero normal, which the join code then skips.
		if (length == 0) {
			normalVector[0] = normalVector[1] = 0;
			return;
		}

		// make the normal as per given halfwidth
		// also it is perpendicular to the gradient.
		float nX = halfWidth * dy1 / length;
		float nY = halfWidth * dx1 / length;
		normalVector[0] = nX;
		normalVector[1] = -nY;
	}

	private void beginSegment(float segDx, float segDy, float x, float y,
			float tailScaleX, float tailScaleY, float joinOffsetX,
			float joinOffsetY, float strokeDx, float strokeDy) {

		// The first segment of a subpath gets no join. Its start offset is recorded instead, for
		// the cap and for the join made later by closeSubpath.
		if (phase != STATE_OPEN) {

			// move to inserted ending point
			emitMoveTo(x + strokeDx, y + strokeDy);
			// Keeps the first segment's direction so closeSubpath can join the last segment back
			// to it.
			this.tailScaleX = tailScaleX;
			this.tailScaleY = tailScaleY;
			setCapOffset(strokeDx, strokeDy);
		} else {
			// This is the sign of the cross product of the previous and new directions. It is true
			// for a clockwise or straight turn, and picks the side that receives the join.
			boolean orient = segDx * tailScaleY <= segDy * tailScaleX;
			switch (joinStyle) {
			case JOIN_MITER:

				strokeJoinSegment(segDx, segDy, x, y, tailScaleX, tailScaleY, joinOffsetX, joinOffsetY, strokeDx,
						strokeDy, orient);
				return;
			case JOIN_ROUND:

				strokeSegmentCurve(x, y, joinOffsetX, joinOffsetY, strokeDx, strokeDy, orient, FLATNESS_TOLERANCE);
				return;
			case JOIN_BEVEL:
				// no extra join geometry
				return;

			}
		}
		// Only the first segment reaches here. The join branches return because phase is already
		// STATE_OPEN.
		phase = STATE_OPEN;
	}

	private void emitSubCurve(float x, float y, float sx, float sy, float tx,
			float ty, boolean reverse) {
		// Bezier approximation of the arc between the two normals
		float dsquared = sx * tx + sy * ty;
		dsquared = dsquared / (2 * halfWidth * halfWidth);

		// need dsquared <= 0.5 for this to work
		float a = (float) ((4. / 3.) * Math.sqrt(.5 - dsquared) / (Math.sqrt(dsquared + .5) + 1));
		if (reverse) {
			a = -a;
		}
		float sxc = x + sx;
		float syc = y + sy;
		float txc = x + tx;
		float tyc = y + ty;
		emitBezier(sxc, syc, sxc - a * sy, syc + a * sx, txc + a * ty,
				tyc - a * tx, txc, tyc, reverse);
	}

	private void strokeSegmentCurve(float x, float y, float sx, float sy,
			float tx, float ty, boolean reverse, float tolerance) {
		if (sx == 0 && sy == 0) {
			return;
		}
		if (tx == 0 && ty == 0) {
			return;
		}

		// The threshold is a squared distance, so normal tips closer than about 0.1235 draw no
		// round join.
		float dx = sx - tx;
		float dy = sy - ty;
		// skip if the normals nearly coincide
		if (dx * dx + dy * dy < tolerance) {
			return;
		}
		float dx1 = sx; // save normal vector
		float dy1 = sy;
		float dx2 = tx;
		float dy2 = ty;

		if (reverse) {
			dx1 = -dx1;// reverse normal vector if needed
			dy1 = -dy1;
			dx2 = -dx2;
			dy2 = -dy2;
		}

		strokeArcSegments(x, y, dx1, dy1, dx2, dy2, reverse);
	}

	@Override
	public void moveTo(float dmX, float dmY) {// begins a path
		// A subpath still open is flushed without a closing join.
		if (phase == STATE_OPEN) {
			flushPath();
		}
		beginSubpath(dmX, dmY);
		// The default direction (1,0) gives a subpath without segments a defined normal.
		tailScaleX = 1; // i.e. normal must be up.
		segDx = tailScaleX;
		tailScaleY = 0; // i.e. normal must be up.
		segDy = tailScaleY;
		phase = STATE_CLOSED;
	}

	@Override
	public void closePath() {
		// This is a no-op when no subpath is in progress, so a repeated closePath emits nothing.
		if (phase == STATE_FINISHED) {
			return;
		}
		if (phase == STATE_CLOSED) {
			resetPathState();
		} else {
			closeSubpath();
		}
		flushPath();
		phase = STATE_FINISHED;

	}

	@Override
	public void endPath() {

		// Passes the points recorded for the whole path. They are reset below so the next path
		// records anew.
		output.addCurve(startSegmentPoint, firstCtrlPoint, endPointA, lastCtrlPoint,
				capOffsetPoint, joinOffsetPoint);

		firstCtrlPoint = null;
		startSegmentPoint = null;
		lastCtrlPoint = null;
		endPointA = null;
		joinOffsetPoint = null;
		capOffsetPoint = null;

		sink.endPath();
		phase = STATE_FINISHED;

	}

	@Override
	public void quadTo(float c1x, float c1y, float tx, float ty) {
		curvePts[0] = curX;
		curvePts[1] = curY;
		curvePts[2] = c1x;
		curvePts[3] = c1y;
		curvePts[4] = tx;
		curvePts[5] = ty;
		float dx = curvePts[4];
		float dy = curvePts[5];

		// start tangent
		float frontXDiff = curvePts[2] - curvePts[0];
		float frontYDiff = curvePts[3] - curvePts[1];
		// end tangent
		float rearXDiff = curvePts[4] - curvePts[2];
		float rearYDiff = curvePts[5] - curvePts[3];
		if (frontXDiff == 0 && frontYDiff == 0 || rearXDiff == 0
				&& rearYDiff == 0) {
			// If a control point coincides with an end, the chord from p0 to p2 serves as both
			// tangents.
			frontXDiff = rearXDiff = curvePts[4] - curvePts[0];
			frontYDiff = rearYDiff = curvePts[5] - curvePts[1];
		}

		// All three points coincide, so this becomes a zero-length line at the current point.
		if (frontXDiff == 0 && frontYDiff == 0) {// Degenerate
			lineTo(curvePts[0], curvePts[1]);
			return;
		}
		// A tangent shorter than 0.1 in both axes is scaled to unit length, because it is also
		// stored as the join direction.
		if (Math.abs(frontXDiff) < 0.1f
				&& Math.abs(frontYDiff) < 0.1f) {
			float len1 = (float) Math.sqrt(frontXDiff * frontXDiff + frontYDiff
					* frontYDiff);
			frontXDiff = frontXDiff / len1;
			frontYDiff = frontYDiff / len1;
		}
		if (Math.abs(rearXDiff) < 0.1f
				&& Math.abs(rearYDiff) < 0.1f) {
			float len2 = (float) Math.sqrt(rearXDiff * rearXDiff + rearYDiff
					* rearYDiff);
			rearYDiff = rearYDiff / len2;
			rearXDiff = rearXDiff / len2;
		}

		computeNormal(frontXDiff, frontYDiff, halfWidth, normalVectors[0]);
		float sxt = normalVectors[0][0]; // get normal
		float syt = normalVectors[0][1];//
		beginSegment(segDx, segDy, curX, curY, frontXDiff, frontYDiff,
				joinOffsetX, joinOffsetY, sxt, syt);
		int bufPos = flattenOffsetCurve(curvePts, flatPts, 6, halfWidth);
		int c;
		int endOfStore = 0;
		Iterator<Integer> it = CubicCurve.solutionIterator(curvePts, 6,
				flatPts, bufPos);
		while (it.hasNext()) {
			c = it.next();
			endOfStore = offsetCubicSegments(curvePts, c, leftPts, rightPts);
			emitLineTo(leftPts[0], leftPts[1]);

			switch (endOfStore) {
			case 4:
				emitLineTo(leftPts[2], leftPts[3]);
				emitLine(rightPts[0], rightPts[1], true);
				break;
			case 6:
				emitCubicCurve(leftPts[0], leftPts[1], leftPts[2],
						leftPts[3], leftPts[4], leftPts[5], false);
				emitCubicCurve(rightPts[0], rightPts[1], rightPts[2],
						rightPts[3], rightPts[4], rightPts[5], true);
				break;
			default:
				break;
			}
			emitLine(rightPts[endOfStore - 2], rightPts[endOfStore - 1], true);
		}
		// Left and right end points are p + n and p - n, so half their difference is the end
		// normal used by the next join.
		float currentDiffX = (leftPts[endOfStore - 2] - rightPts[endOfStore - 2]) / 2;
		float currentDiffY = (leftPts[endOfStore - 1] - rightPts[endOfStore - 1]) / 2;
		setStartPoint(currentDiffX, currentDiffY);
		segDx = rearXDiff;
		segDy = rearYDiff;
		advanceCurrentPoint(dx, dy);
		phase = STATE_OPEN;
	}

	@Override
	public void curveTo(float c1x, float c1y, float c2x, float c2y, float tx, float ty) {

		curvePts[0] = curX;
		curvePts[1] = curY;
		curvePts[2] = c1x;
		curvePts[3] = c1y;
		curvePts[4] = c2x;
		curvePts[5] = c2y;
		curvePts[6] = tx;
		curvePts[7] = ty;
		float dx = curvePts[6];
		float dy = curvePts[7];

		// start tangent
		float frontXDiff = curvePts[2] - curvePts[0];
		float frontYDiff = curvePts[3] - curvePts[1];
		// end tangent
		float rearXDiff = curvePts[6] - curvePts[4];
		float rearYDiff = curvePts[7] - curvePts[5];

		boolean tailConstant = false, headConstant = false;

		// Degenerate case check.
		if (rearXDiff == 0 && rearYDiff == 0) {
			tailConstant = true;
		}
		if (frontXDiff == 0 && frontYDiff == 0) {
			headConstant = true;
		}

		// If p1 equals p0, fall back to p0->p2, then to p0->p3. The tail does the same with p1->p3
		// and p0->p3.
		if (headConstant) {
			frontXDiff = curvePts[4] - curvePts[0];
			frontYDiff = curvePts[5] - curvePts[1];
			if (frontXDiff == 0 && frontYDiff == 0) {
				frontXDiff = curvePts[6] - curvePts[0];
				frontYDiff = curvePts[7] - curvePts[1];
			}
		}
		if (tailConstant) {
			rearXDiff = curvePts[6] - curvePts[2];
			rearYDiff = curvePts[7] - curvePts[3];
			if (rearXDiff == 0 && rearYDiff == 0) {
				rearXDiff = curvePts[6] - curvePts[0];
				rearYDiff = curvePts[7] - curvePts[1];
			}
		}
		if (frontXDiff == 0 && frontYDiff == 0) {
			// all points coincide
			lineTo(curvePts[0], curvePts[1]);
			return;
		}
		if (Math.abs(frontXDiff) < 0.1f && Math.abs(frontYDiff) < 0.1f) {
			float len1 = (float) Math.sqrt(frontXDiff * frontXDiff + frontYDiff
					* frontYDiff);
			frontYDiff = frontYDiff / len1;
			frontXDiff = frontXDiff / len1;
		}
		if (Math.abs(rearXDiff) < 0.1f && Math.abs(rearYDiff) < 0.1f) {
			float len2 = (float) Math.sqrt(rearXDiff * rearXDiff + rearYDiff
					* rearYDiff);
			rearXDiff = rearXDiff / len2;
			rearYDiff = rearYDiff / len2;
		}

		computeNormal(frontXDiff, frontYDiff, halfWidth, normalVectors[0]);
		float sxt = normalVectors[0][0];
		float syt = normalVectors[0][1];
		beginSegment(segDx, segDy, curX, curY, frontXDiff, frontYDiff,
				joinOffsetX, joinOffsetY, sxt, syt);
		int bufPos = flattenOffsetCurve(curvePts, flatPts, 8, halfWidth);
		int endOfStore = 0;
		int c;
		Iterator<Integer> it = CubicCurve.solutionIterator(curvePts, 8,
				flatPts, bufPos);

		while (it.hasNext()) {
			c = it.next();
			endOfStore = offsetCubicSplit(curvePts, c, leftPts, rightPts);
			emitLineTo(leftPts[0], leftPts[1]);

			switch (endOfStore) {
			case 4:
				emitLineTo(leftPts[2], leftPts[3]);// i.e. draw left line
				emitLine(rightPts[0], rightPts[1], true);
				break;
			case 8:
				emitBezier(leftPts[0], leftPts[1], leftPts[2], leftPts[3],
						leftPts[4], leftPts[5], leftPts[6], leftPts[7], false);
				emitBezier(rightPts[0], rightPts[1], rightPts[2], rightPts[3],
						rightPts[4], rightPts[5], rightPts[6], rightPts[7],
						true);
				break;
			default:
				break;
			}
			emitLine(rightPts[endOfStore - 2], rightPts[endOfStore - 1], true);
		}

		float currentDiffX = (leftPts[endOfStore - 2] - rightPts[endOfStore - 2]) / 2;
		float currentDiffY = (leftPts[endOfStore - 1] - rightPts[endOfStore - 1]) / 2;

		setStartPoint(currentDiffX, currentDiffY);

		segDx = rearXDiff;
		segDy = rearYDiff;

		advanceCurrentPoint(dx, dy);

		phase = STATE_OPEN;

	}

	@Override
	public void lineTo(float tX, float tY) {
		float dirDiffX = tX - curX;
		float dirDiffY = tY - curY;
		// A zero-length line uses direction (1,0), whose normal is (0,-halfWidth).
		if (dirDiffX == 0 && dirDiffY == 0) {
			dirDiffX = 1;
		}
		// normal of the line, scaled to half the line width
		computeNormal(dirDiffX, dirDiffY, halfWidth, normalVectors[0]);
		float jndx = normalVectors[0][0]; // get normal
		float jndy = normalVectors[0][1];//
		beginSegment(segDx, segDy, curX, curY, dirDiffX, dirDiffY, joinOffsetX, joinOffsetY, jndx, jndy);

		float llX = curX - jndx;
		float lrX = curX + jndx;
		float tlX = tX - jndx;
		float trX = tX + jndx;
		float llY = curY - jndy;
		float lrY = curY + jndy;
		float tlY = tY - jndy;
		float trY = tY + jndy;

		if (capStyle == CAP_BUTT) {
			emitLineTo(lrX, lrY);
			emitLineTo(trX, trY);
			emitLine(llX, llY, true);
			emitLine(tlX, tlY, true);

		} else if (capStyle == CAP_ROUND) {

			double angle = GeometryUtil.angleBetween(new Point4(curX, curY),
					new Point4(tX, tY));
			// This equals halfWidth, because the direction here is never zero.
			double normal = Math.pow((jndy * jndy + jndx * jndx), .5);
			float tmpX = (float) (normal * Math.cos(angle));
			float tmpY = (float) (normal * Math.sin(angle));
			Point4 frSta = GeometryUtil.pointAtAngle(new Point4(curX, curY),
					angle + Math.PI, halfWidth * 3 / 2);
			float frX = frSta.getX();
			float frY = frSta.getY();
			Point4 rtSta = GeometryUtil.pointAtAngle(new Point4(curX, curY), angle + Math.PI / 2, halfWidth);
			float rtX = rtSta.getX();
			float rtY = rtSta.getY();

			float cX = tX;// single end.
			float cY = tY;
			float C1X = tlX;
			float C1Y = tlY;
			float C2X = trX;
			float C2Y = trY;

			float dsX = GeometryUtil.distance(curX, curY, tX, tY);

			// lengthen lines shorter than the cap
			if (Math.abs(dsX) < 1 * normal) {
				// dirDiff over its length is the unit direction, so the end moves halfWidth beyond tX.
				// Example: halfWidth 2 and length 1 move it 2 further.
				cX = (float) (tX + dirDiffX * normal * 1 / Math.hypot(dirDiffX, dirDiffY));
				cY = (float) (tY + dirDiffY * normal * 1 / Math.hypot(dirDiffX, dirDiffY));

				C1X = cX - jndx;
				C1Y = cY - jndy;

				C2X = cX + jndx;
				C2Y = cY + jndy;
			}

			emitCubicCurve(lrX, lrY, frX, frY, rtX, rtY, false);

			emitLineTo(lrX, lrY);
			emitLineTo(C2X - 1 * tmpX, C2Y - 1 * tmpY);

			emitLine(llX, llY, true);
			emitLine(C1X - 1 * tmpX, C1Y - 1 * tmpY, true);

			Point4 frSta2 = GeometryUtil.pointAtAngle(
					new Point4(cX - 1 * tmpX, cY - 1 * tmpY), angle,
					halfWidth * 3 / 2);

			float frX2 = frSta2.getX();
			float frY2 = frSta2.getY();

			Point4 rtSta2 = GeometryUtil.pointAtAngle(
					new Point4(cX - 1 * tmpX, cY - 1 * tmpY), angle - Math.PI
							/ 2, halfWidth);
			float rtX2 = rtSta2.getX();
			float rtY2 = rtSta2.getY();
			emitCubicCurve(C1X - 1 * tmpX, C1Y - 1 * tmpY, frX2, frY2, rtX2,
					rtY2, true);

		} else if (capStyle == CAP_SQUARE) {

			double angle = GeometryUtil.angleBetween(new Point4(curX, curY),
					new Point4(tX, tY));

			double normal = Math.pow((jndy * jndy + jndx * jndx), .5);
			float tmpX = (float) (normal * Math.cos(angle));
			float tmpY = (float) (normal * Math.sin(angle));

			float cX = tX;// single end.
			float cY = tY;
			float C1X = tlX;
			float C1Y = tlY;
			float C2X = trX;
			float C2Y = trY;

			float dsX = GeometryUtil.distance(curX, curY, tX, tY);

			// lengthen lines shorter than the cap
			if (Math.abs(dsX) < 2 * normal) {
				// The end moves 2*halfWidth beyond (tX,tY) along the unit direction.
				cX = (float) (tX + dirDiffX * normal * 2 / Math.hypot(dirDiffX, dirDiffY));
				cY = (float) (tY + dirDiffY * normal * 2 / Math.hypot(dirDiffX, dirDiffY));

				C1X = cX - jndx;
				C1Y = cY - jndy;

				C2X = cX + jndx;
				C2Y = cY + jndy;
			}

			emitLineTo(curX - tmpX, curY - tmpY);

			emitLineTo(lrX, lrY);
			emitLineTo(C2X - 2 * tmpX, C2Y - 2 * tmpY);

			emitLineTo(cX - 2 * tmpX / 2, cY - 2 * tmpY / 2);

			emitLine(curX - tmpX, curY - tmpY, true);
			emitLine(llX, llY, true);

			emitLine(C1X - 2 * tmpX, C1Y - 2 * tmpY, true);
			emitLine(cX - 2 * tmpX / 2, cY - 2 * tmpY / 2, true);

		}
		// Stores the end normal for the join with the next segment.
		setStartPoint(jndx, jndy);
		segDx = dirDiffX;
		segDy = dirDiffY;

		advanceCurrentPoint(tX, tY);
		phase = STATE_OPEN;
	}

}

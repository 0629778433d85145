/*
 * A shape stored as a Vector of CurveSegment objects, built by walking another shape's path
 * iterator and combining the segments through an even-odd or non-zero fill operator. The area
 * operations union, intersect, subtract and exclusiveOr replace the list with a combined one and
 * clear the cached bounds. buildPath recomputes those bounds lazily, and the bounds getters and
 * hit tests consult them first. Hit tests that pass the bounds then work on the segments
 * themselves, counting crossings or clipping against a rectangle.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;
import java.util.Vector;

public class PathShape2 implements GraphicsCanvas, Cloneable {

	/**
	 * A shared empty list that every default-constructed shape starts with, also used as the
	 * second operand when parseSegments applies the fill operator.
	 */
	private static Vector EMPTY_SEGMENTS = new Vector();

	private Vector segments;

	/**
	 * Null until buildPath runs, and reset to null by clear, transform and each area operation,
	 * since each of them replaces the segments.
	 */
	private ClipBounds cachedPath;

	public PathShape2() {
		this.segments = EMPTY_SEGMENTS;
	}

	public PathShape2(GraphicsCanvas shape) {
		// Shares the other shape's segment Vector. The methods of this class assign a new Vector
		// rather than adding to or removing from the current one. clone relies on this
		// constructor.
		if (shape instanceof PathShape2)
			this.segments = ((PathShape2) shape).segments;
		else
			this.segments = parseSegments(shape.getPaint(null));
	}

	private ClipBounds buildPath() {
		if (this.cachedPath != null)
			return this.cachedPath;
		// The bounds start as a zero-size rectangle at the first segment's start point, and each
		// later segment grows them. With no segments, the DoubleRect is cached as constructed.
		ClipBounds gp = new DoubleRect();
		if (this.segments.size() > 0) {
			CurveSegment s = (CurveSegment) this.segments.get(0);
			gp.setRect(s.getStartX(), s.getStartY(), 0.0, 0.0);
			for (int i = 1; i < this.segments.size(); i++) {
				((CurveSegment) this.segments.get(i)).expandBounds(gp);
			}
		}
		this.cachedPath = gp;
		return gp;
	}

	private void invalidateCache() {
		this.cachedPath = null;
	}

	private static Vector parseSegments(NumericSink pi) {
		Vector segments = new Vector();
		double posX = 0.0;
		double posY = 0.0;
		double startX = 0.0;
		double startY = 0.0;
		double[] coords = new double[23];
		// The winding rule is read before the walk. A value of 0 selects the even-odd operator at
		// the end, and any other value selects the non-zero one.
		int rule = pi.flush();
		while (!pi.isClosed()) {
			switch (pi.writeDoubles(coords)) {
			case 0:
				// A move first closes the current subpath with a line back to its start, then
				// begins a new subpath whose start is the given point.
				CurveSegment.addLine(segments, posX, posY, startX, startY);
				posX = coords[0];
				posY = coords[1];
				CurveSegment.addMove(segments, posX, posY);
				startX = posX;
				startY = posY;
				break;
			case 1: {
				double endX = coords[0];
				double endY = coords[1];
				CurveSegment.addLine(segments, posX, posY, endX, endY);
				posX = endX;
				posY = endY;
				break;
			}
			case 2: {
				// A quadratic element's end point is coords[2] and coords[3]; the full coords
				// array goes to addQuad.
				double endX = coords[2];
				double endY = coords[3];
				CurveSegment.addQuad(segments, posX, posY, coords);
				posX = endX;
				posY = endY;
				break;
			}
			case 3: {
				// A cubic element's end point is coords[4] and coords[5], after two control
				// points.
				double endX = coords[4];
				double endY = coords[5];
				CurveSegment.addCubic(segments, posX, posY, coords);
				posX = endX;
				posY = endY;
				break;
			}
			case 4:
				CurveSegment.addLine(segments, posX, posY, startX, startY);
				posX = startX;
				posY = startY;
				break;
			}
			pi.reset();
		}
		// The last subpath gets the same closing line that a move or close adds, so the fill sees
		// every subpath closed.
		CurveSegment.addLine(segments, posX, posY, startX, startY);
		// The segments are combined with the empty list through the operator chosen by the rule,
		// and the result is what the shape stores.
		return (rule == 0 ? new EvenOddFillOp() : new NonZeroFillOp()).combine(segments, EMPTY_SEGMENTS);
	}

	@Override
	public boolean containsRect(double x, double y, double width, double height) {
		if (width < 0.0 || height < 0.0)
			return false;
		// The cached bounds reject a rectangle first; only a rectangle inside them is clipped
		// against the segments.
		if (!buildPath().containsRect(x, y, width, height))
			return false;
		else {
			BoundedRegion region = BoundedRegion.clipAgainst(this.segments, x, y, x + width, y + height);
			// A null region from clipAgainst counts as containment here, as does any non-empty
			// region.
			return (region == null) || !region.isEmpty();
		}
	}

	@Override
	public NumericSink getPaint(AffineMatrix3 xform) {
		return new SegmentPathIterator(this.segments, xform);
	}

	@Override
	public boolean isClipped(ClipBounds r) {
		// A rectangle counts as clipping the shape when intersectsRect reports any overlap.
		return intersectsRect(r.getX(), r.getY(), r.getWidth(), r.getHeight());
	}

	public void clear() {
		this.segments = new Vector();
		invalidateCache();
	}

	@Override
	public ClipBounds getClipPath() {
		return buildPath().getClipPath();
	}

	public boolean isPolygon() {
		// Fewer than three segments counts as a polygon. Otherwise the first segment is skipped,
		// and any later segment of order 0 makes the result false.
		if (segments.size() < 3)
			return true;
		Enumeration e = segments.elements();
		// the first segment is the initial move
		e.nextElement();
		while (e.hasMoreElements()) {
			if (((CurveSegment) e.nextElement()).getOrder() == 0)
				return false;
		}
		return true;
	}

	public void intersect(PathShape2 s) {
		this.segments = new IntersectOp().combine(this.segments, s.segments);
		invalidateCache();
	}

	@Override
	public IntRect getTransform() {
		return buildPath().getTransform();
	}

	/** The bounds of the shape. */
	public ClipBounds getBounds() {
		return getClipPath();
	}

	/** The bounds of the shape in whole units. */
	public IntRect getIntBounds() {
		return getTransform();
	}

	public boolean isLinear() {
		// True when no segment has an order above 1, so an empty shape is also linear.
		CurveSegment s;
		for (Enumeration e = segments.elements(); e.hasMoreElements();) {
			if ((s = (CurveSegment) e.nextElement()).getOrder() > 1)
				return false;
		}
		return true;
	}

	@Override
	public NumericSink getPaintWithAlpha(AffineMatrix3 m, double alpha) {
		NumericSink pi = getPaint(m);
		return new SlidingWindowReader(pi, alpha);
	}

	@Override
	public boolean intersectsRect(double x, double y, double width, double height) {
		if ((width < 0.0) || (height < 0.0))
			return false;
		if (!buildPath().intersectsRect(x, y, width, height))
			return false;
		BoundedRegion region = BoundedRegion.clipAgainst(this.segments, x, y, x + width, y + height);
		// Unlike containsRect, a null region here means no intersection. Otherwise the region must
		// contain the span from y to y + height.
		return (region != null) && region.contains(y, y + height);
	}

	@Override
	public Object clone() {
		return new PathShape2(this);
	}

	public void union(PathShape2 s) {
		this.segments = new BooleanOperator().combine(this.segments, s.segments);
		invalidateCache();
	}

	@Override
	public boolean containsPoint(double x, double y) {
		if (!buildPath().containsPoint(x, y))
			return false;
		// Crossings from every segment are summed, and an odd total means the point is inside,
		// whichever rule the shape was built with.
		int wingding = 0;
		for (Enumeration e = segments.elements(); e.hasMoreElements();) {
			wingding += ((CurveSegment) e.nextElement()).countCrossings(x, y);
		}
		return (wingding & 1) == 1;
	}

	public void subtract(PathShape2 s) {
		this.segments = new SubtractOp().combine(this.segments, s.segments);
		invalidateCache();
	}

	@Override
	public boolean containsShape(Point p) {
		return containsPoint(p.getX(), p.getY());
	}

	public void exclusiveOr(PathShape2 s) {
		this.segments = new ExclusiveOrOp().combine(this.segments, s.segments);
		invalidateCache();
	}

	@Override
	public boolean isPathVisible(ClipBounds r) {
		// A rectangle is visible only when containsRect finds it wholly inside the shape.
		return containsRect(r.getX(), r.getY(), r.getWidth(), r.getHeight());
	}

	public boolean isRectangle() {
		// An empty shape counts as a rectangle, and more than three segments never does. For three
		// segments, segments 1 and 2 must both be of order 1 with equal top and bottom x, and must
		// share start and end y.
		int sz = this.segments.size();
		if (sz == 0) {
			return true;
		}

		if (sz > 3) {
			return false;
		}

		CurveSegment s1 = (CurveSegment) this.segments.get(1);
		CurveSegment s2 = (CurveSegment) this.segments.get(2);

		if ((s1.getOrder() != 1) || (s2.getOrder() != 1)) {
			return false;
		}

		boolean isVerticalLine;
		if ((s1.getTopX() == s1.getBottomX()) && (s2.getTopX() == s2.getBottomX()))
			isVerticalLine = (s1.getStartY() == s2.getStartY()) && (s1.getEndY() == s2.getEndY());
		else {
			return false;
		}
		return isVerticalLine;
	}

	public void transform(AffineMatrix3 m) {
		if (m == null) {
			throw new NullPointerException(ErrorText.decodeString(""));
		}

		// The segments are re-read through a transformed iterator, so parseSegments runs the fill
		// combine again on the moved geometry.
		this.segments = parseSegments(getPaint(m));
		invalidateCache();
	}

	public boolean isEmpty2() {
		return this.segments.size() == 0;
	}

	public boolean sameAs(PathShape2 s) {
		if (s == this) {
			return true;
		}

		if (s == null) {
			return false;
		}

		// Two shapes are the same when their exclusive-or leaves no segments.
		return new ExclusiveOrOp().combine(this.segments, s.segments).isEmpty();
	}

	public PathShape2 transformed(AffineMatrix3 m) {
		// The copy shares this shape's list, but transform assigns the copy a new one, so this
		// shape's segments stay as they were.
		PathShape2 ams = new PathShape2(this);
		ams.transform(m);
		return ams;
	}
}

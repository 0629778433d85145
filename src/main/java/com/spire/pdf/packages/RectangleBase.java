/*
 * Elliptical arc geometry over the bounds that AbstractRect supplies. Subclasses store the bounds,
 * start angle and sweep through setArc, and this class derives end points, containment,
 * intersection and bounding boxes from them. Angles are in degrees, counter-clockwise from the
 * positive x axis with y growing downward, so 90 is the top of the ellipse. mode, limited to the
 * three constants, changes how these tests treat the center.
 */
package com.spire.pdf.packages;

public abstract class RectangleBase extends AbstractRect {
	
	/**
	 * One of MODE_OPEN, MODE_PIE or MODE_CHORD; setMode rejects any other value.
	 */
	private int mode;

    /**
     * Constant for open arc type.
     */
	public static final int MODE_OPEN = 0;

    /**
     * Constant for pie slice arc type.
     */
	public static final int MODE_PIE = 1;

    /**
     * Constant for chord arc type.
     */
	public static final int MODE_CHORD = 2;
	
	public RectangleBase(int mode)
    {
		this.setMode(mode);;
    }
	
	public abstract ClipBounds createBounds(double x, double y, double w, double h);
	public abstract double getStartAngle();
	public abstract void setStartAngle(double angleStart);
	public abstract double getSweep();
	public abstract void setSweepAngle(double angleExtent);
	public abstract void setArc(double x, double y, double w, double h,
            double angleStart, double angleExtent, int mode);
	
    @Override
    public void setFrame(double x, double y, double w, double h) {
        // Changing the frame keeps the current angles and mode.
        setArc(x, y, w, h, getStartAngle(), getSweep(), mode);
    }

    @Override
    public NumericSink getPaint(AffineMatrix3 transform) {
        return new ArcPathIterator(this, this, transform);
    }
	
    public Point getStartPoint() {
        double angle = Math.toRadians(getStartAngle());
        // Maps the angle onto the bounds, subtracting the sine because y grows downward. Example:
        // bounds 0,0,100,50 at 90 degrees give (50, 0).
        double x = getX() + (Math.cos(angle) + 1.0) * getWidth() / 2.0;
        double y = getY() + (1.0 - Math.sin(angle)) * getHeight() / 2.0;
        return new PointD(x, y);
    }
	
	public Point getEndPoint() {
        // The end angle is start plus sweep, so a negative sweep runs clockwise.
        double angle = Math.toRadians(getStartAngle() + getSweep());
        double x = getX() + (Math.cos(angle) + 1.0) * getWidth() / 2.0;
        double y = getY() + (1.0 - Math.sin(angle)) * getHeight() / 2.0;
        return new PointD(x, y);
    }
	
	public void copyFrom(RectangleBase from) {
        setArc(from.getX(), from.getY(), from.getWidth(), from.getHeight(),
                from.getStartAngle(), from.getSweep(), from.getMode());
    }
	
	@Override
	public boolean containsPoint(double px, double py) {
        // normalize coordinates to compare with unit circle
        double normx = (px - getX())/getWidth() - 0.5;
        double normy = (py - getY())/getHeight() - 0.5;
        // After the shift the ellipse is the circle of radius 0.5 about the origin, so a point is
        // inside when normx² + normy² ≤ 0.25; the center maps to (0, 0).
        if (!((normx*normx + normy*normy) > 0.25)) {
            double eap = Math.abs(getSweep());
            // A sweep of 360 or more in either direction covers the whole ellipse.
            if (eap >= 360.0) {
                return true;
            }
            // Negating atan2 turns the y-down offset into the counter-clockwise angle that
            // isAngleInRange expects.
            boolean inarc = isAngleInRange(Math.toDegrees(-Math.atan2(normy, normx)));
            // For MODE_CHORD the angular range alone decides, so every in-range point of the
            // ellipse is inside.
            if (mode == MODE_CHORD) {
                return inarc;
            }
            // point is inside the ellipse or 
            // on the boundary of the full ellipse
            if (eap > 180 || inarc) {
                // Points outside the angular range can pass only when the sweep exceeds 180
                // degrees. The point's side of the start-to-end line, compared with the center's
                // side, then decides.
                AbstractSegment l = new Rectangle2(getStartPoint(), getEndPoint());
                int c1 = l.orientationOf(px, py);
                int c2 = l.orientationOf(this.getCenterX(), this.getCenterY());
                if (c1 == 0 || c2 == 0 || (c1 + c2 != 0) == (eap > 180.0)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
	
	@Override
	public boolean containsRect(double rx, double ry, double rw, double rh) {
        // Empty arcs and rectangles with zero or negative size never match.
        if (isEmpty() || (rw <= 0.0) || (rh <= 0.0)) {
            return false;
        }
        // Returns true at the first overlap found. It checks for any corner inside the arc, then
        // an arc end or the MODE_CHORD center inside the rectangle, then a crossing segment, then
        // the rectangle point nearest the center.
        if (containsPoint(rx, ry) || 
            containsPoint(rx + rw, ry) ||
            containsPoint(rx, ry + rh) ||
            containsPoint(rx + rw, ry + rh)) {
            // one of the rect corners is in the arc
            return true;
        }
        // check intersections
        double ecx = getCenterX();
        double ecy = getCenterY();
        Point p1 = getStartPoint();
        Point p2 = getEndPoint();
        ClipBounds aux = new DoubleRect(rx, ry, rw, rh);
        if (aux.containsShape(p1) ||
            aux.containsShape(p2) ||
            (mode == MODE_CHORD && aux.containsPoint(ecx, ecy))) {
            // any of the arc ends over the rect check
        	return true;
        }
        
        // general check: if any of the arc points is over the rect
        
        // check segments intersection first
        if (mode == MODE_CHORD) {
            // check two segments
        	if (aux.intersectsSegment(p1.getX(), p1.getY(), ecx, ecy) ||
                aux.intersectsSegment(p2.getX(), p2.getY(), ecx, ecy)) {
                return true;
            }
        } else { // Open, pie
            // check one segment
        	if (aux.intersectsSegment(p1.getX(), p1.getY(), p2.getX(), p2.getY())) {
                return true;
            }
        }
        
        // check the point of the rect nearest to the center
        double px = rx;
        double py = ry;
        // Clamps the center into the rectangle to get its nearest point: for a rectangle spanning
        // x 10 to 30, a center x of 5 gives 10, 40 gives 30 and 20 stays 20.
        if (!(ecx < px)) {
            if (ecx > px + rw) {
                px += rw;
            } else {
                px = ecx;
            }
        }
        if (!(ecy < py)) {
            if (ecy > py + rh) {
                py += rh;
            } else {
                py = ecy;
            }
        }

        return containsPoint(px, py);
    } 
	
    @Override
    public ClipBounds getClipPath() {
    	ClipBounds clip;
    	if (isEmpty()) {
            // An empty arc falls back to its full bounds.
            clip = createBounds(getX(), getY(), getWidth(), getHeight());
        } else {
            double left = getX();
            double top = getY();
            double right = getX() + getWidth();
            double bottom = getY() + getHeight();
            Point p1 = getStartPoint();
            Point p2 = getEndPoint();
            // Starts from the full ellipse box and pulls each side in to the end points when the
            // arc does not pass the angle where the ellipse touches that side: 180 left, 90 top, 0
            // right, 270 bottom. Example: bounds 0,0,100,100 with start 0 and sweep 90 give end
            // points (100,50) and (50,0). Left and bottom become 50, leaving the box from 50,0 to
            // 100,50.
            if (!isAngleInRange(180.0)) {
                left = Math.min(p1.getX(), p2.getX());
            }
            if (!isAngleInRange(90.0)) {
                top = Math.min(p1.getY(), p2.getY());
            }
            if (!isAngleInRange(0.0)) {
                right = Math.max(p1.getX(), p2.getX());
            }
            if (!isAngleInRange(270.0)) {
                bottom = Math.max(p1.getY(), p2.getY());
            }
            // In MODE_CHORD the region reaches the center, so the box is widened to include it.
            if (mode == MODE_CHORD) {
                double cx = getCenterX();
                double cy = getCenterY();
                left = Math.min(left, cx);
                top = Math.min(top, cy);
                right = Math.max(right, cx);
                bottom = Math.max(bottom, cy);
            }
            clip = createBounds(left, top, right - left, bottom - top);
        }
        return clip;
    }
	
	@Override
	public boolean isClipped(ClipBounds clip) { 
        // Delegates to intersectsRect on the clip's box, which needs all four corners of that box
        // inside the arc.
        return intersectsRect(clip.getX(), clip.getY(), 
                              clip.getWidth(), clip.getHeight());
    }
	
	public void setFromShape(Point center, MutablePoint2 diameters, 
            double startAngle, double endAngle,
            int arcType) {
        setArc(center.getX(), center.getY(), diameters.getX(), 
              diameters.getY(), startAngle, endAngle, arcType);     
    }
	
	public void setAnglesFromPoints(double x1, double y1, 
			double x2, double y2) {
		double ecx = getCenterX();
		double ecy = getCenterY();
		// Angles from the center to each point, negated for y-down and normalized to [0, 360).
		double startAngle =
				normalizeAngle(-Math.toDegrees(Math.atan2(y1 - ecy, x1 - ecx)));
		double endAngle =
				normalizeAngle(-Math.toDegrees(Math.atan2(y2 - ecy, x2 - ecx)));

		// The sweep runs counter-clockwise from the first point to the second and lands in (0,
		// 360]. Example: start 350 and end 10 give -340, then 20; identical points give a full
		// 360.
		endAngle -= startAngle;
		if (endAngle <= 0.0) {
			endAngle += 360.0;
		}

		setStartAngle(startAngle);
		setSweepAngle(endAngle);
	}
	
	public void setAnglesBetween(Point loc1, Point loc2) {
        setAnglesFromPoints(loc1.getX(), loc1.getY(), loc2.getX(), loc2.getY());
    }
	
	public void setCircle(double x, double y, double r,
            double startAngleDegrees, double endAngleDegrees, int clockWise) {
			// Builds the circle's bounding square; the last argument goes to setArc's mode slot.
			setArc(x - r, y - r, 2.0 * r, 2.0 * r, startAngleDegrees, endAngleDegrees, clockWise);
	}
	
	public void setRoundedCorner(Point a, Point b, Point c, double radius) {
        // calculates rounded corner coordinates between ab, and bc.
        double angle1 = 
            -Math.atan2(a.getY() - b.getY(), a.getX() - b.getX());
        double angle2 = 
            -Math.atan2(c.getY() - b.getY(), c.getX() - b.getX());
        // The center lies on the bisector of the rays from b to a and from b to c, at
        // radius/|sin(half angle)| from b, so the circle touches both rays; collinear points make
        // that sine zero. Example: b=(0,0), a=(10,0), c=(0,10), radius 5 give angle1 0, angle2
        // -π/2, bisector -π/4 and center (5,5). startArcAngle is then 5π/4, so the arc runs from
        // 90 to 180 degrees, from (5,0) to (0,5).
        double bisector = (angle1 + angle2) / 2.0;
        double avMinAngle = angle1 - bisector;
        
        double distk = radius / Math.abs(Math.sin(avMinAngle));
        double centerX = b.getX() + Math.cos(bisector) * distk;
        double centerY = b.getY() - Math.sin(bisector) * distk;
        
        double startArcAngle;
        if (avMinAngle >= 0.0) {
            startArcAngle = 3.0 * Math.PI / 2.0 - avMinAngle;
        } else {
            startArcAngle = +Math.PI/2.0 - avMinAngle;
        }
        
        double arcStart = normalizeAngle(
                Math.toDegrees(bisector - startArcAngle));
        double arcEnd = (normalizeAngle(
                Math.toDegrees(bisector + startArcAngle)));
        // Wraps so the extent is positive.
        double arcExtend = arcEnd - arcStart;
        if (arcExtend <= 0.0) {
            arcExtend += 360.0;
        }
        
        setCircle(centerX, centerY, radius, arcStart, arcExtend, getMode());
    }
	
	public double normalizeAngle(double angle) {
        // Maps any angle into [0, 360): -90 gives 270 and 720 gives 0.
        double nangle = angle - Math.floor(angle / 360.0) * 360.0;
        return nangle;
    }
	
	
	public void setArcFromBounds(ClipBounds bounds, double startAngle,
            double angleExtent,
            int arcType) {
			setArc(bounds.getX(), bounds.getY(), bounds.getWidth(),
			bounds.getHeight(), startAngle, angleExtent, arcType);
	}
	
	public int getMode() {
        return mode;
    }
	
	public void setMode(int mode) {
        // Any other value throws IllegalArgumentException and leaves the current mode unchanged.
        if ((mode == MODE_OPEN) || (mode == MODE_PIE) || (mode == MODE_CHORD)) {
            this.mode = mode;
        } else {
            throw new IllegalArgumentException(ErrorMessages8.formatIntArg(
            		ArgumentMessages2.decodeString(""),
                    mode));
        }
    }
	
	@Override
	public boolean intersectsRect(double rx, double ry, double rw, double rh) {
        // Every corner must be inside the arc; a single corner outside returns false.
        if (!containsPoint(rx, ry) || !containsPoint(rx + rw, ry)
            || !containsPoint(rx + rw, ry + rh)
            || !containsPoint(rx, ry + rh)) {
            // not all rect corners are in the arc
            return false;
        }
        double aext = Math.abs(getSweep());
        // Only MODE_CHORD with a sweep strictly between 180 and 360 needs the center checks below.
        if ((mode != MODE_CHORD) || (aext <= 180) || (aext >= 360) ) {
            // there is no center part in the arc
            return true;
        }
        
        // the rect must neither contain the center nor cross
        // the segments between the center and the arc ends
        ClipBounds aux = new DoubleRect(rx, ry, rw, rh);
        double ecx = getCenterX();
        double ecy = getCenterY();
        if (aux.containsPoint(ecx, ecy)) {
            return false;
        }
        Point p = getStartPoint();
        if (aux.intersectsSegment(ecx, ecy, p.getX(), p.getY())) {
            return false;
        }
        p = getEndPoint();
        if (aux.intersectsSegment(ecx, ecy, p.getX(), p.getY())) {
            return false;
        }
        return true;
    }
	
	public boolean isAngleInRange(double ang) {
        double exto = getSweep();
        // Sweeps of 360 or more take every angle; negative sweeps of any size go through the range
        // tests below.
        if (exto >= 360) { // full circle
            return true;
        }
        
        // From 0 to 360
        double angle = normalizeAngle(ang);
        double ang1 = normalizeAngle(getStartAngle());
        // ang2 may pass 360 or drop below 0, and each wrap splits the range in two. Example: start
        // 300 with sweep 90 gives ang2 390, so 10 is inside; start 30 with sweep -60 gives -30,
        // covering 330 to 360 and 0 to 30.
        double ang2 = ang1 + exto;
        if (ang2 > 360) {
            return (angle >= ang1) || (angle <= ang2 - 360);
        } 
        if (ang2 < 0) {
            return (angle >= ang2 + 360) || (angle <= ang1);
        }
        if (exto > 0) {
            return (ang1 <= angle) && (angle <= ang2);
        } else {
            return (ang2 <= angle) && (angle <= ang1);
        }
    }
	
	public void setStartAngleTo(Point loc) {
		// Uses the same angle convention as setAnglesFromPoints and leaves the sweep unchanged.
		setStartAngle(normalizeAngle(-Math.toDegrees(Math.atan2(loc.getY() - getCenterY(), loc.getX() - getCenterX()))));
	}
}

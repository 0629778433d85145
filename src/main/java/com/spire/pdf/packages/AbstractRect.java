package com.spire.pdf.packages;

import android.graphics.PointF;
import android.util.SizeF;

/**
 * Shared behavior of rectangular shapes.
 */
public abstract class AbstractRect implements GraphicsCanvas, Cloneable {

    public abstract double getX();

    /**
     * Returns the Y coordinate of this rectangle.
     *
     * @return the Y coordinate of the upper-left corner of the framing rectangle of this {@code AbstractRect}
     */
    public abstract double getY();

    /**
     * Returns the width of the framing rectangle
     * in double precision.
     *
     * @return the width of the framing rectangle of this {@code AbstractRect}.
     */
    public abstract double getWidth();

    public abstract double getHeight();

    public abstract void setFrame(double x, double y, double w, double h);

    public abstract boolean isEmpty();

    public double getMinX() {
        return getX();
    }

    /**
     * Returns the largest X coordinate of this rectangle.
     *
     * @return the greatest value of the X coordinate of this
     * {@code AbstractRect}.
     */
    public double getMaxX() {
        return getX() + getWidth();
    }

    /**
     * Returns the smallest Y coordinate of this rectangle.
     *
     * @return the smallest value of the Y coordinate
     * of this {@code AbstractRect}.
     * @see #getMaxY()
     */
    public double getMinY() {
        return getY();
    }

    public double getMaxY() {
        return getY() + getHeight();
    }

    /**
     * Returns the X coordinate of the center of the framing
     * rectangle of the {@code AbstractRect} in double precision.
     *
     * @return the X coordinate of the center of the framing rectangle
     * of the {@code AbstractRect}.
     */
    public double getCenterX() {
        return getX() + getWidth() / 2.0;
    }

    /**
     * Returns the Y coordinate of the center of the framing
     * rectangle of the {@code AbstractRect} in double precision.
     *
     * @return the Y coordinate of the center of the framing rectangle
     * of the {@code AbstractRect}.
     */
    public double getCenterY() {
        return getY() + getHeight() / 2.0;
    }

    /**
     * Returns the smallest integer rectangle that encloses this rectangle.
     *
     * @return the enclosing integer rectangle.
     */
    @Override
    public IntRect getTransform() {
        int x1 = (int) Math.floor(getMinX());
        int y1 = (int) Math.floor(getMinY());
        int x2 = (int) Math.ceil(getMaxX());
        int y2 = (int) Math.ceil(getMaxY());
        return new IntRect(x1, y1, x2 - x1, y2 - y1);
    }

    /**
     * Tests whether the interior of this shape intersects the given rectangle.
     *
     * @return {@code true} if the interiors intersect; {@code false} otherwise.
     */
    @Override
    public boolean isClipped(ClipBounds clip) {
        return intersectsRect(clip.getX(), clip.getY(), clip.getWidth(), clip.getHeight());
    }

    /**
     * Tests if a specified point is inside the boundary
     * of this {@code AbstractRect}.
     *
     * @param p the specified point to be tested
     *
     * @return {@code true} if this {@code AbstractRect} contains
     * the specified point; {@code false} otherwise.
     */
    @Override
    public boolean containsShape(Point p) {
        return containsPoint(p.getX(), p.getY());
    }

    /**
     * Tests whether this shape entirely contains the given rectangle.
     *
     * @return {@code true} if the rectangle is contained; otherwise {@code false}.
     */
    @Override
    public boolean isPathVisible(ClipBounds bounds) {
        return containsRect(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    /**
     * Sets the location and size of this {@code AbstractRect}
     * to the specified {@code PointF} and {@code SizeF} values.
     *
     * @param loc the specified {@code PointF}
     * @param size the specified {@code SizeF}
     */
    public void setFrameFromPointAndSize(PointF loc, SizeF size) {
        setFrame(loc.x, loc.y, size.getWidth(), size.getHeight());
    }

    /**
     * Sets the frame of this {@code AbstractRect} from two opposite corners.
     *
     * @param x1 the X coordinate of the first corner
     * @param y1 the Y coordinate of the first corner
     * @param x2 the X coordinate of the second corner
     * @param y2 the Y coordinate of the second corner
     */
    public void setFrameFromDiagonal(double x1, double y1, double x2, double y2) {
        double w;
        if (x1 < x2) {
            w = x2 - x1;
        } else {
            w = x1 - x2;
            x1 = x2;
        }
        double h;
        if (y1 < y2) {
            h = y2 - y1;
        } else {
            h = y1 - y2;
            y1 = y2;
        }
        this.setFrame(x1, y1, w, h);
    }

    /**
     * Sets the location and size of this {@code AbstractRect}
     * to the supplied rectangle.
     *
     * @param r the specified rectangle
     */
    public void setFrameFromRect(ClipBounds r) {
        setFrame(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    public void setFrameFromDiagonalPoints(Point p1, Point p2) {
        setFrameFromDiagonal(p1.getX(), p1.getY(), p2.getX(), p2.getY());
    }

    /**
     * Sets the frame of this {@code AbstractRect} from its center
     * and one corner.
     *
     * @param cx the X coordinate of the center point
     * @param cy the Y coordinate of the center point
     * @param x the X coordinate of the corner
     * @param y the Y coordinate of the corner
     */
    public void setFrameFromCenter(double cx, double cy, double x, double y) {
        double halfSpryW = Math.abs(x - cx);
        double halfSpryH = Math.abs(y - cy);
        setFrame(cx - halfSpryW, cy - halfSpryH, 2.0 * halfSpryW, halfSpryH * 2.0);
    }

    /**
     * Sets the frame of this {@code AbstractRect} from its center
     * point and one corner point.
     *
     * @param center the center point
     * @param end the corner point
     */
    public void setFrameFromCenterPoints(Point center, Point end) {
        setFrameFromCenter(center.getX(), center.getY(), end.getX(), end.getY());
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // this shouldn't happen, since we are Cloneable
            throw new InternalError();
        }
    }

    public ClipBounds getFrame() {
        return new DoubleRect(getX(), getY(), getWidth(), getHeight());
    }

    @Override
    public NumericSink getPaintWithAlpha(AffineMatrix3 matrix3, double alpha) {
        return new SlidingWindowReader(getPaint(matrix3), alpha);
    }
}

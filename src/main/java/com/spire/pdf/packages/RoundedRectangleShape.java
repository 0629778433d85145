/*
 * A rectangle with elliptical corners whose geometry comes from abstract getters and the abstract
 * setRoundRect. containsPoint is the core test, and both rectangle methods are built on it.
 * containsRect returns true when the given rectangle reaches the shape, tested at the rectangle's
 * point nearest the centre. intersectsRect returns true only when all four corners of the given
 * rectangle lie inside. setFrame and copyFrom both go through setRoundRect, and setFrame keeps the
 * current arcs.
 */
package com.spire.pdf.packages;

public abstract class RoundedRectangleShape extends AbstractRect {
    @Override
    public boolean containsRect(double x, double y, double w, double h) {
        // An empty shape, or a query rectangle with zero or negative size, never matches.
        if (isEmpty() || w <= 0 || h <= 0) {
            return false;
        }
        double left = getX();
        double top = getY();
        double right = left + getWidth();
        double bottom = top + getHeight();
        // Quick rejection against the bounding box; a rectangle that only touches an edge passes
        // on to the point test.
        if (x + w < left || right < x ||
                y + h < top || bottom < y) {
            return false;
        }
        double centerX = (left + right) / 2.0;
        double centerY = (top + bottom) / 2.0;
        // Test the point of the given rectangle nearest to the centre.
        if (!(centerX < x)) {
            if (centerX > x + w) {
                x += w;
            } else {
                x = centerX;
            }
        }
        if (!(centerY < y)) {
            if (centerY > y + h) {
                y += h;
            } else {
                y = centerY;
            }
        }
        return containsPoint(x, y);
    }

    public void copyFrom(RoundedRectangleShape other) {
        setRoundRect(other.getX(), other.getY(), other.getWidth(), other.getHeight(), other.getArcWidth(), other.getArcHeight());
    }

    @Override
    public boolean intersectsRect(double x, double y, double w, double h) {
        if (isEmpty() || w <= 0 || h <= 0) {
            return false;
        }
        double right = x + w;
        double bottom = y + h;
        // containsPoint excludes the right and bottom edges, so a rectangle equal to the bounds
        // fails here. For bounds 0,0,10,10 the corner (10,0) counts as outside.
        if (containsPoint(x, y) && containsPoint(right, y) &&
                containsPoint(right, bottom) && containsPoint(x, bottom)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean containsPoint(double px, double py) {
        if (isEmpty()) {
            return false;
        }
        double left = getX();
        double top = getY();
        double right = left + getWidth();
        double bottom = top + getHeight();
        // Bounds are half-open: the left and top edges count as inside, the right and bottom edges
        // do not.
        if (px < left || px >= right || py < top || py >= bottom) {
            return false;
        }

        double radiusX = getArcWidth() / 2.0;
        double radiusY = getArcHeight() / 2.0;
        double arcCenterX, arcCenterY;
        // A point in the straight middle band on either axis is inside without any ellipse test.
        // With an arc of 0 the radius is 0, so every point falls into that band and the division
        // below is never reached.
        if (px < left + radiusX) {
            arcCenterX = left + radiusX;
        } else if (px > right - radiusX) {
            arcCenterX = right - radiusX;
        } else {
            return true;
        }
        if (py < top + radiusY) {
            arcCenterY = top + radiusY;
        } else if (py > bottom - radiusY) {
            arcCenterY = bottom - radiusY;
        } else {
            return true;
        }

        // Inside a corner region: check against the corner ellipse.
        double dx = (px - arcCenterX) / radiusX;
        double dy = (py - arcCenterY) / radiusY;
        // Example: bounds 0,0,10,10 with arcs 4,4 give radii of 2. The point (0.5,0.5) yields dx =
        // dy = -0.75 and a sum of 1.125, so it is outside; the point (1,1) yields a sum of 0.5, so
        // it is inside.
        return dx * dx + dy * dy <= 1.0;
    }

    @Override
    public NumericSink getPaint(AffineMatrix3 transform) {
        return new FlatteningIterator(this, this, transform);
    }

    public abstract double getArcWidth();

    public abstract double getArcHeight();

    public abstract void setRoundRect(double x, double y, double w, double h, double arcWidth, double arcHeight);

    @Override
    public void setFrame(double x, double y, double w, double h) {
        setRoundRect(x, y, w, h, getArcWidth(), getArcHeight());
    }
}

/*
 * Treats a shape as the ellipse inscribed in its bounding box, measuring each point against the
 * box centre after scaling by width and height. Both rectangle tests build on containsPoint, and
 * getPaint hands the shape and transform to an EllipseSegmentIterator.
 */
package com.spire.pdf.packages;

public abstract class EllipseShape extends AbstractRect {
    @Override
    public boolean containsRect(double x, double y, double w, double h) {
        boolean result;
        if (!this.isEmpty() && !(w <= 0.0D) && !(h <= 0.0D)) {
            // clamp the ellipse centre into the rectangle and test that point
            double x1 = this.getX() + this.getWidth() / 2.0D;
            double y0 = this.getY();
            double y1 = this.getHeight() / 2.0D + y0;
            double r0 = x + w;
            double b0 = y + h;
            // If the centre is left of the rectangle, x keeps the left edge; if it is past the
            // right edge, x becomes the right edge; otherwise x is the centre's own x. The result
            // is the rectangle point nearest the centre.
            if (!(x1 < x)) {
                if (x1 > r0) {
                    x = r0;
                } else {
                    x = x1;
                }
            }

            if (!(y1 < y)) {
                if (y1 > b0) {
                    y = b0;
                } else {
                    y = y1;
                }
            }

            result = this.containsPoint(x, y);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public NumericSink getPaint(AffineMatrix3 at) {
        return new EllipseSegmentIterator(this, this, at);
    }

    @Override
    public boolean intersectsRect(double x, double y, double w, double h) {
        boolean result;
        if (!this.isEmpty() && !(w <= 0.0D) && !(h <= 0.0D)) {
            double x0 = x + w;
            double y0 = y + h;
            // Gives true only when all four corners of the rectangle lie strictly inside the
            // ellipse.
            if (this.containsPoint(x, y) && this.containsPoint(x0, y) && this.containsPoint(x0, y0) && this.containsPoint(x, y0)) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public boolean containsPoint(double x, double y) {
        if (this.isEmpty()) {
            return false;
        } else {
            // Scales the box to a unit square centred on the origin, which turns the ellipse into
            // a circle of radius 0.5. For example, the box centre gives 0 < 0.25 and a box corner
            // gives 0.5, which fails, and points exactly on the edge count as outside.
            double dx = (x - this.getX()) / this.getWidth() - 0.5D;
            double dy = (y - this.getY()) / this.getHeight() - 0.5D;
            return dx * dx + dy * dy < 0.25D;
        }
    }
}

/*
 * Walks an elliptical arc as path steps, approximating it with cubic curves that each span at most
 * 90 degrees. The constructor fixes the centre, radii, step angle and handle length. Each write
 * call emits the step at the current index, and reset moves to the next index until isClosed
 * reports that all steps are done. Index 0 emits the start point, indexes 1 to segments emit the
 * curves, and up to two more indexes close the shape according to the mode. The angle, current
 * point and tangent fields carry state between steps, so each index must be written once and in
 * order.
 */
package com.spire.pdf.packages;

import java.util.NoSuchElementException;

public class ArcPathIterator implements NumericSink {
    public double angleStep;
    public int index;
    public int arcType;
    public double sweep;
    public double radiusX;
    public double radiusY;
    public AffineMatrix3 transform;
    public double centerX;
    public double centerY;
    public int segments;
    public final RectangleBase source;
    public int closeSegments;
    public double angle;
    public double tangentX;
    public double tangentY;
    public double cosA;
    public double sinA;
    public double handleLength;
    public double curX;
    public double curY;

    /**
     * The second rectangle supplies the ellipse frame, the start angle, the sweep and the mode,
     * while the first is only stored. A null transform leaves the emitted points as computed.
     */
    public ArcPathIterator(RectangleBase source, RectangleBase a, AffineMatrix3 at) {
        this.source = source;
        // A negative width or height yields no steps: with zero segments and index 1, isClosed is
        // already true.
        if (a.getWidth() < 0.0d || a.getHeight() < 0.0d) {
            this.segments = 0;
            this.closeSegments = 0;
            this.index = 1;
            return;
        }
        this.radiusX = a.getWidth() / 2.0d;
        this.radiusY = a.getHeight() / 2.0d;
        this.centerX = a.getX() + this.radiusX;
        this.centerY = a.getY() + this.radiusY;
        // Both the start angle and the sweep are negated. For example, a start angle of 90 becomes
        // -π/2, whose sine of -1 puts the start point at centerY - radiusY.
        this.angle = -Math.toRadians(a.getStartAngle());
        this.sweep = -a.getSweep();
        this.arcType = a.getMode();
        this.transform = at;
        double ext;
        // A sweep of 360 degrees or more is drawn as one full turn of four quarter curves. Each
        // uses the handle factor 4/3·(√2−1) ≈ 0.5523, and the factor is negated together with the
        // step when the sweep is negative.
        if (Math.abs(this.sweep) >= 360.0d) {
            this.segments = 4;
            ext = 1.3333333333333333d * (Math.sqrt(2.0d) - 1.0d);
            this.angleStep = 1.5707963267948966d;
            if (this.sweep < 0.0d) {
                this.angleStep = -this.angleStep;
                ext = -ext;
            }
            this.handleLength = ext;
        } else {
            // Otherwise the sweep is split into the fewest curves of at most 90 degrees each. The
            // handle factor 4/3·(1−cos(h))/sin(h), with h as half the step, equals
            // 4/3·tan(step/4). For example, a stored sweep of -135 gives 2 segments of -67.5
            // degrees. A sweep of 0 gives no curves, so only the start point and any closing steps
            // are emitted.
            this.segments = (int) Math.ceil(Math.abs(this.sweep) / 90.0d);
            this.angleStep = Math.toRadians(this.sweep / this.segments);
            ext = 1.3333333333333333d * (1.0d - Math.cos(this.angleStep / 2.0d));
            this.handleLength = ext / Math.sin(this.angleStep / 2.0d);
        }
        this.closeSegments = 0;
        // Mode 1 adds one step, a close right after the last curve. Mode 2 adds two steps, a line
        // to the centre and then a close. Any other mode leaves the arc open.
        if (this.arcType == 1) {
            this.closeSegments++;
        } else if (this.arcType == 2) {
            this.closeSegments += 2;
        }
    }

    @Override
    public int flush() {
        return 1;
    }

    @Override
    public boolean isClosed() {
        // This is true once the index passes the last curve and the closing steps; for example,
        // with 2 segments in mode 2 it happens when index reaches 5.
        return this.index > this.segments + this.closeSegments;
    }

    @Override
    public void reset() {
        // This advances to the next step rather than rewinding, so walking the arc again needs a
        // new iterator.
        this.index++;
    }

    @Override
    public int writeFloats(float[] coords) {
        int numCoords;
        int type;
        if (isClosed()) {
            throw new NoSuchElementException(Messages8.translate(FontRegistry2.decryptString("")));
        } else if (this.index != 0) {
            double ext;
            if (this.index <= this.segments) {
                // The first control point is the previous end point plus the handle times the
                // tangent there. It must therefore be taken from the current point and tangent
                // before the angle advances.
                coords[0] = (float) (this.curX - this.tangentX);
                coords[1] = (float) (this.curY + this.tangentY);
                this.angle += this.angleStep;
                this.cosA = Math.cos(this.angle);
                ext = Math.sin(this.angle);
                this.sinA = ext;
                // The tangent fields now hold handle·radiusX·sin and handle·radiusY·cos at the new
                // angle, and the next curve's first control point reads them.
                ext = (this.handleLength * this.radiusX) * ext;
                this.tangentX = ext;
                ext = (this.handleLength * this.radiusY) * this.cosA;
                this.tangentY = ext;
                ext = this.centerX + (this.radiusX * this.cosA);
                this.curX = ext;
                coords[4] = (float) ext;
                ext = this.centerY + (this.radiusY * this.sinA);
                this.curY = ext;
                coords[5] = (float) ext;
                coords[2] = (float) (this.curX + this.tangentX);
                coords[3] = (float) (this.curY - this.tangentY);
                numCoords = 3;
                type = 3;
            } else if (this.index == this.segments + this.closeSegments) {
                numCoords = 0;
                type = 4;
            } else {
                // This step is reached only in mode 2, at index segments+1, and draws a line from
                // the arc's end to the centre.
                numCoords = 1;
                coords[0] = (float) this.centerX;
                coords[1] = (float) this.centerY;
                type = 1;
            }
        } else {
            // Index 0 emits the start point and seeds the current point and tangent that the first
            // curve reads.
            this.cosA = Math.cos(this.angle);
            this.sinA = Math.sin(this.angle);
            this.tangentX = (this.handleLength * this.radiusX) * this.sinA;
            this.tangentY = (this.handleLength * this.radiusY) * this.cosA;
            this.curX = this.centerX + (this.radiusX * this.cosA);
            coords[0] = (float) this.curX;
            this.curY = this.centerY + (this.radiusY * this.sinA);
            coords[1] = (float) this.curY;
            numCoords = 1;
            type = 0;
        }
        if (this.transform != null) {
            this.transform.transform(coords, 0, coords, 0, numCoords);
        }
        return type;
    }

    @Override
    public int writeDoubles(double[] coords) {
        int numCoords;
        int type;
        if (isClosed()) {
            throw new NoSuchElementException(Messages8.translate(TextCodec.decodeText("")));
        } else if (this.index != 0) {
            double ext;
            if (this.index <= this.segments) {
                coords[0] = this.curX - this.tangentX;
                coords[1] = this.curY + this.tangentY;
                this.angle += this.angleStep;
                this.cosA = Math.cos(this.angle);
                ext = Math.sin(this.angle);
                this.sinA = ext;
                ext = (this.handleLength * this.radiusX) * ext;
                this.tangentX = ext;
                ext = (this.handleLength * this.radiusY) * this.cosA;
                this.tangentY = ext;
                ext = this.centerX + (this.radiusX * this.cosA);
                coords[4] = ext;
                this.curX = ext;
                ext = this.centerY + (this.radiusY * this.sinA);
                coords[5] = ext;
                this.curY = ext;
                coords[2] = this.curX + this.tangentX;
                coords[3] = this.curY - this.tangentY;
                numCoords = 3;
                type = 3;
            } else if (this.index == this.segments + this.closeSegments) {
                numCoords = 0;
                type = 4;
            } else {
                numCoords = 1;
                coords[0] = this.centerX;
                coords[1] = this.centerY;
                type = 1;
            }
        } else {
            this.cosA = Math.cos(this.angle);
            this.sinA = Math.sin(this.angle);
            this.tangentX = (this.handleLength * this.radiusX) * this.sinA;
            this.tangentY = (this.handleLength * this.radiusY) * this.cosA;
            double ext = this.centerX + (this.radiusX * this.cosA);
            coords[0] = ext;
            this.curX = ext;
            ext = this.centerY + (this.radiusY * this.sinA);
            coords[1] = ext;
            this.curY = ext;
            numCoords = 1;
            type = 0;
        }
        if (this.transform != null) {
            this.transform.transform(coords, 0, coords, 0, numCoords);
        }
        return type;
    }
}

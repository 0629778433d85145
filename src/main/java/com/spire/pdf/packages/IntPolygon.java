/*
 * Holds a polygon as parallel integer x and y arrays, where only the first npoints entries count,
 * and caches its bounding rectangle. Adding a point widens the cached bounds and translating
 * shifts them. Reset and invalidate drop the cache, so the next bounds request rescans the points.
 * Point and rectangle tests pass the polygon to PathGeometry3, and path iteration goes through
 * PolygonPathIterator.
 */
package com.spire.pdf.packages;

import java.io.Serializable;

public class IntPolygon implements GraphicsCanvas, Serializable {
    public int npoints;
    public int[] xpoints;
    public int[] ypoints;
    /**
     * Holds the cached bounds, or null when they must be recomputed. Editing the public arrays
     * directly leaves this cache stale until invalidate is called.
     */
    public IntRect bounds;
    private static final long serialVersionUID = -6460061437900069969L;
    private static final int INITIAL_CAPACITY = 4;

    public IntPolygon() {
        this.xpoints = new int[INITIAL_CAPACITY];
        this.ypoints = new int[INITIAL_CAPACITY];
    }

    /**
     * Copies only the first npoints entries, so later changes to the given arrays do not reach
     * this polygon. The length check runs before the negative check.
     */
    public IntPolygon(int[] xpoints, int[] ypoints, int npoints) {
        if (npoints > xpoints.length || npoints > ypoints.length) {
            throw new IndexOutOfBoundsException(Messages8.translate(PrefixFormatB.decode("")));
        }
        if (npoints < 0) {
            throw new NegativeArraySizeException(Messages8.translate(FlagArray.decode("")));
        }
        this.npoints = npoints;
        this.xpoints = new int[npoints];
        this.ypoints = new int[npoints];
        System.arraycopy(xpoints, 0, this.xpoints, 0, npoints);
        System.arraycopy(ypoints, 0, this.ypoints, 0, npoints);
    }

    /**
     * Keeps the arrays and their capacity; entries beyond npoints are simply ignored.
     */
    public void reset() {
        this.npoints = 0;
        this.bounds = null;
    }

    public void invalidate() {
        this.bounds = null;
    }

    /**
     * Shifts every point and, when bounds are cached, the cached rectangle as well, so no rescan
     * is needed.
     */
    public void translate(int deltaX, int deltaY) {
        int i = 0;
        int j = 0;
        while (i < this.npoints) {
            int[] iArr = this.xpoints;
            iArr[j] = iArr[j] + deltaX;
            int[] iArr2 = this.ypoints;
            int i2 = iArr2[j] + deltaY;
            int j2 = j + 1;
            iArr2[j] = i2;
            j = j2;
            i++;
        }
        if (this.bounds != null) {
            this.bounds.translate(deltaX, deltaY);
        }
    }

    public void addPoint(int x, int y) {
        // Capacity grows four entries at a time, so a fifth point added to the default arrays
        // grows them from 4 to 8.
        if (this.npoints == this.xpoints.length) {
            int[] tmp = new int[(this.xpoints.length + INITIAL_CAPACITY)];
            System.arraycopy(this.xpoints, 0, tmp, 0, this.xpoints.length);
            this.xpoints = tmp;
            tmp = new int[(this.ypoints.length + INITIAL_CAPACITY)];
            System.arraycopy(this.ypoints, 0, tmp, 0, this.ypoints.length);
            this.ypoints = tmp;
        }
        this.xpoints[this.npoints] = x;
        this.ypoints[this.npoints] = y;
        this.npoints++;
        // Cached bounds are widened to take in the new point. With no cache, the bounds are left
        // to be computed on the next request.
        if (this.bounds != null) {
            this.bounds.setFrameFromDiagonal(Math.min(this.bounds.getMinX(), x), Math.min(this.bounds.getMinY(), y), Math.max(this.bounds.getMaxX(), x), Math.max(this.bounds.getMaxY(), y));
        }
    }

    /**
     * Returns the cached bounds if present, or an uncached empty IntRect when there are no points;
     * otherwise it scans for min and max. For example, points (2,5), (7,1) and (4,3) give
     * IntRect(2, 1, 5, 4), which is then cached.
     */
    @Override
    public IntRect getTransform() {
        IntRect iRect;
        if (this.bounds != null) {
            iRect = this.bounds;
        } else if (this.npoints == 0) {
            iRect = new IntRect();
        } else {
            int minX = this.xpoints[0];
            int minY = this.ypoints[0];
            int maxX = minX;
            int maxY = minY;
            for (int i = 1; i < this.npoints; i++) {
                int x = this.xpoints[i];
                int y = this.ypoints[i];
                // An else-if is enough here, because the minimum never exceeds the maximum and a
                // value cannot be both below one and above the other.
                if (x < minX) {
                    minX = x;
                } else if (x > maxX) {
                    maxX = x;
                }
                if (y < minY) {
                    minY = y;
                } else if (y > maxY) {
                    maxY = y;
                }
            }
            iRect = new IntRect(minX, minY, maxX - minX, maxY - minY);
            this.bounds = iRect;
        }
        return iRect;
    }

    @Deprecated
    public IntRect getBounds() {
        return getTransform();
    }

    @Deprecated
    public boolean inside(int x, int y) {
        return containsPoint((double) x, (double) y);
    }

    @Override
    public boolean containsPoint(double x, double y) {
        // The point counts as inside when the coverage count from PathGeometry3 is odd, which is
        // the even-odd rule.
        return PathGeometry3.isOdd(PathGeometry3.canvasPointCoverage(this, x, y));
    }

    public boolean contains(int x, int y) {
        return containsPoint((double) x, (double) y);
    }

    @Override
    public NumericSink getPaint(AffineMatrix3 transform) {
        return new PolygonPathIterator(this, transform, this);
    }

    @Override
    public NumericSink getPaintWithAlpha(AffineMatrix3 transform, double flatness) {
        // The flatness is not used, so the result is the same kind of iterator that getPaint
        // returns.
        return new PolygonPathIterator(this, transform, this);
    }

    @Override
    public ClipBounds getClipPath() {
        return getTransform().getClipPath();
    }

    @Override
    public boolean intersectsRect(double x, double y, double w, double h) {
        int out = PathGeometry3.canvasRectCoverage(this, x, y, w, h);
        if (out != 255 && PathGeometry3.isOdd(out)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isClipped(ClipBounds clip) {
        return intersectsRect(clip.getX(), clip.getY(), clip.getWidth(), clip.getHeight());
    }

    @Override
    public boolean containsRect(double x, double y, double w, double h) {
        int out = PathGeometry3.canvasRectCoverage(this, x, y, w, h);
        if (out == 255 || PathGeometry3.isOdd(out)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPathVisible(ClipBounds clip) {
        return containsRect(clip.getX(), clip.getY(), clip.getWidth(), clip.getHeight());
    }

    @Override
    public boolean containsShape(Point s) {
        return containsPoint(s.getX(), s.getY());
    }

    public boolean containsPoint(Point7 p) {
        return containsPoint(p.getX(), p.getY());
    }
}

/*
 * Tests whether path geometry reaches into an axis-aligned box bounded by minX..maxX and
 * minY..maxY, and records the places where parts of the path pass wholly to the left of it.
 * clipPath walks a NumericSink segment by segment and sends each line, quadratic or cubic piece
 * through intersectsLine, intersectsQuad or intersectsCubic. It returns null as soon as one piece
 * enters the box; otherwise it returns the region holding the crossings its subclass stored
 * through addCrossing. Curves that cannot be rejected cheaply are split into CurveSegment pieces
 * kept in the shared edges list, and each piece is tested with crosses. clipAgainst applies the
 * same null-on-contact test to a ready list of CurveSegment pieces.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;
import java.util.Vector;

public abstract class BoundedRegion {
    public static final boolean DEBUG = false;
    public double minX;
    public double minY;
    public double maxX;
    public double maxY;
    /**
     * Number of entries of coords in use; isEmpty is true when it is zero, and dump reads coords
     * in pairs up to this count.
     */
    public int count = 0;
    /**
     * Starts with room for ten values; dump prints its used part as pairs.
     */
    public double[] coords = new double[10];
    /**
     * Scratch list of curve pieces built by intersectsQuad and intersectsCubic; it is cleared once
     * a curve is found not to touch the region.
     */
    private Vector edges = new Vector();

    /**
     * The four arguments are stored directly as bounds, so the third and fourth are the maxX and
     * maxY values, not a width and height.
     */
    public BoundedRegion(double x, double y, double w, double h) {
        this.minX = x;
        this.minY = y;
        this.maxX = w;
        this.maxY = h;
    }

    /**
     * Returns a fresh DoubleIntervalSet over the box unless any of the given CurveSegment objects
     * crosses it, in which case the result is null; an empty vector always yields the region.
     */
    public static BoundedRegion clipAgainst(Vector signatures, double x, double y, double w, double h) {
        DoubleIntervalSet reg = new DoubleIntervalSet(x, y, w, h);
        Enumeration enum_ = signatures.elements();

        while(enum_.hasMoreElements()) {
            CurveSegment sig = (CurveSegment)enum_.nextElement();
            if (sig.crosses(reg)) {
                reg = null;
                break;
            }
        }

        return reg;
    }

    public static BoundedRegion clipPath(NumericSink it, double x, double y, double w, double h) {
        BoundedRegion reg;
        // The subclass is picked by whether it.flush() returns zero; both are filled through the
        // same intersect calls below.
        if (it.flush() == 0) {
            reg = new DoubleIntervalSet(x, y, w, h);
        } else {
            reg = new IntervalSet(x, y, w, h);
        }

        // writeDoubles fills this buffer; the cases below read at most its first six values.
        double[] coords = new double[23];
        // moveX/moveY hold the start of the current subpath and curX/curY the pen position; all
        // start at the origin.
        double moveX = 0.0;
        double moveY = 0.0;
        double curX = 0.0;
        double curY = 0.0;

        while(!it.isClosed()) {
            double x2;
            double y2;
            // The returned code selects the segment kind: 0 starts a subpath, 1 draws a line to
            // coords[0..1], 2 a quadratic ending at coords[2..3], 3 a cubic ending at
            // coords[4..5], 4 closes back to the subpath start.
            switch (it.writeDoubles(coords)) {
                case 0:
                    // Close the previous subpath before starting a new one
                    if (moveY != curY && reg.intersectsLine(curX, curY, moveX, moveY)) {
                        return null;
                    }

                    curX = coords[0];
                    curY = coords[1];
                    moveY = curY;
                    moveX = curX;
                    break;
                case 1:
                    x2 = coords[0];
                    y2 = coords[1];
                    if (reg.intersectsLine(curX, curY, x2, y2)) {
                        return null;
                    }

                    curY = y2;
                    curX = x2;
                    break;
                case 2:
                    x2 = coords[2];
                    y2 = coords[3];
                    if (reg.intersectsQuad(curX, curY, coords)) {
                        return null;
                    }

                    curY = y2;
                    curX = x2;
                    break;
                case 3:
                    x2 = coords[4];
                    y2 = coords[5];
                    if (reg.intersectsCubic(curX, curY, coords)) {
                        return null;
                    }

                    curY = y2;
                    curX = x2;
                    break;
                case 4:
                    // The closing edge is tested only when it changes y; in either case the pen
                    // returns to the subpath start.
                    if (moveY != curY && reg.intersectsLine(curX, curY, moveX, moveY)) {
                        return null;
                    }

                    curY = moveY;
                    curX = moveX;
                    break;
                default:
                    break;
            }

            // Called once per segment, before isClosed is checked again.
            it.reset();
        }

        // A subpath still open at the end is treated as closed, with the same y-change condition
        // as cases 0 and 4.
        if (moveY != curY && reg.intersectsLine(curX, curY, moveX, moveY)) {
            reg = null;
        }

        return reg;
    }

    public final double getMinX() {
        return this.minX;
    }

    public final double getMinY() {
        return this.minY;
    }

    public final double getMaxX() {
        return this.maxX;
    }

    public final double getMaxY() {
        return this.maxY;
    }

    public final boolean isEmpty() {
        return this.count == 0;
    }

    public abstract boolean contains(double x, double y);

    /**
     * Orders the endpoints so clipLine always gets y1 <= y2, passing +1 for a segment already
     * running toward larger y and -1 for one that was flipped.
     */
    public boolean intersectsLine(double x1, double y1, double x2, double y2) {
        return y1 <= y2 ? this.clipLine(x1, y1, x2, y2, 1) : this.clipLine(x2, y2, x1, y1, -1);
    }

    public boolean intersectsQuad(double origX, double origY, double[] coords) {
        // Quick rejections: a curve whose start, control and end points all have y below minY, all
        // have y above maxY, or all have x above maxX cannot touch the box.
        if (origY < this.minY && coords[1] < this.minY && coords[3] < this.minY) {
            return false;
        } else if (origY > this.maxY && coords[1] > this.maxY && coords[3] > this.maxY) {
            return false;
        } else if (origX > this.maxX && coords[0] > this.maxX && coords[2] > this.maxX) {
            return false;
        } else if (origX < this.minX && coords[0] < this.minX && coords[2] < this.minX) {
            if (origY < coords[3]) {
                this.addCrossing(Math.max(origY, this.minY), Math.min(coords[3], this.maxY), 1);
            } else if (origY > coords[3]) {
                this.addCrossing(Math.max(coords[3], this.minY), Math.min(origY, this.maxY), -1);
            }

            return false;
        } else {
            // Otherwise the curve is split into pieces appended to edges, and the first piece that
            // crosses the region makes the result true.
            CurveSegment.addQuadSegments(this.edges, origX, origY, coords);
            Enumeration enum_ = this.edges.elements();

            CurveSegment sig;
            do {
                if (!enum_.hasMoreElements()) {
                    this.edges.clear();
                    return false;
                }

                sig = (CurveSegment)enum_.nextElement();
            } while(!sig.crosses(this));

            return true;
        }
    }

    public boolean intersectsCubic(double origX, double origY, double[] coords) {
        if (origY < this.minY && coords[1] < this.minY && coords[3] < this.minY && coords[5] < this.minY) {
            return false;
        } else if (origY > this.maxY && coords[1] > this.maxY && coords[3] > this.maxY && coords[5] > this.maxY) {
            return false;
        } else if (origX > this.maxX && coords[0] > this.maxX && coords[2] > this.maxX && coords[4] > this.maxX) {
            return false;
        } else if (origX < this.minX && coords[0] < this.minX && coords[2] < this.minX && coords[4] < this.minX) {
            // Unlike intersectsQuad, equal start and end y take the +1 branch here.
            if (origY <= coords[5]) {
                this.addCrossing(Math.max(origY, this.minY), Math.min(coords[5], this.maxY), 1);
            } else {
                this.addCrossing(Math.max(coords[5], this.minY), Math.min(origY, this.maxY), -1);
            }

            return false;
        } else {
            CurveSegment.addCubicSegments(this.edges, origX, origY, coords);
            Enumeration enum_ = this.edges.elements();

            CurveSegment sig;
            do {
                if (!enum_.hasMoreElements()) {
                    this.edges.clear();
                    return false;
                }

                sig = (CurveSegment)enum_.nextElement();
            } while(!sig.crosses(this));

            return true;
        }
    }

    // Returns true if the segment enters the region; segments wholly left of it are recorded as crossings.
    public boolean clipLine(double x1, double y1, double x2, double y2, int direction) {
        // Requires y1 <= y2; a segment whose y range does not overlap the open interval minY..maxY
        // is ignored, so one that only touches the top or bottom edge adds nothing.
        if (!(this.maxY <= y1) && !(this.minY >= y2)) {
            if (x1 >= this.maxX && x2 >= this.maxX) {
                return false;
            }

            // A horizontal segment inside the band counts as entering whenever either end reaches
            // minX, because the case with both ends right of maxX was rejected just above.
            if (y1 == y2) {
                return x1 >= this.minX || x2 >= this.minX;
            }

            double dx = x2 - x1;
            double dy = y2 - y1;
            double startY;
            double startX;
            // Clips the segment to the band by interpolating x at minY and maxY. Example: box x
            // 5..15, y 0..10, segment (0,-10) to (20,10): dx = dy = 20, startX = 10 * 20 / 20 + 0
            // = 10 at startY 0, the end stays (20,10), and since startX lies between minX and maxX
            // the result is true.
            if (y1 < this.minY) {
                startX = (this.minY - y1) * dx / dy + x1;
                startY = this.minY;
            } else {
                startY = y1;
                startX = x1;
            }

            if (this.maxY < y2) {
                x2 = x1 + (this.maxY - y1) * dx / dy;
                y2 = this.maxY;
            }

            if (startX >= this.maxX && x2 >= this.maxX) {
                return false;
            }

            // Both clipped ends at or left of minX means the piece lies left of the box and
            // becomes a crossing from startY to y2; for example, (-5,-5) to (-5,15) in a 0..10 box
            // gives addCrossing(0, 10, direction).
            if (!(startX > this.minX) && !(x2 > this.minX)) {
                this.addCrossing(startY, y2, direction);
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Prints two labels, the y bounds, each coords pair up to count and then a blank line to
     * standard output.
     */
    public void dump() {
        System.out.println(RegionDumpText.decodeString(""));
        System.out.println(RegionDumpPrefix.decodeString("") + this.minY + RegionDumpText.decodeString("") + this.maxY);

        for(int i = 0; i < this.count; i += 2) {
            System.out.println(RegionDumpPrefix.decodeString("") + this.coords[i] + RegionDumpText.decodeString("") + this.coords[i + 1]);
        }

        System.out.println("");
    }

    /**
     * Subclasses store a crossing spanning y1..y2 with direction +1 or -1, as passed by clipLine,
     * intersectsQuad and intersectsCubic.
     */
    public abstract void addCrossing(double y1, double y2, int direction);
}

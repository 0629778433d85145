/*
 * Walks a packed list of rectangles as a closed outline, one step per call. Every four ints in c
 * are x0, y0, x1, y1. For each rectangle, steps 0 to 3 emit the corners (x0,y0), (x1,y0), (x1,y1),
 * (x0,y1), and step 4 closes the outline. The write methods read the current step without
 * advancing. reset moves to the next step and, after the closing step, to the next rectangle. Each
 * emitted point is mapped through m when m is set.
 */
package com.spire.pdf.packages;

import java.util.NoSuchElementException;

public class PatchIterator implements NumericSink {
    public int[] c;
    public final PixelSink shading;
    public AffineMatrix3 m;
    /**
     * Step within the current rectangle, 0 to 4.
     */
    public int v;
    /**
     * Index in c of the current rectangle's first int; it grows by 4 per rectangle.
     */
    public int i;
    public int extra;

    public PatchIterator(PixelSink shadingLog, PixelSink patchLog, AffineMatrix3 proj) {
        this.shading = shadingLog;
        // table[0] counts the used slots including itself, so the coordinates are table[1] through
        // table[table[0]-1]. For example, table[0] = 9 gives 8 ints, which is two rectangles.
        this.c = new int[patchLog.table[0] - 1];
        System.arraycopy(patchLog.table, 1, this.c, 0, this.c.length);
        this.m = proj;
    }

    @Override
    public int writeFloats(float[] point) {
        int i;
        // Reading after the last rectangle throws instead of indexing past the end of c.
        if (isClosed()) {
            throw new NoSuchElementException(Messages8.translate(SegmentedBlockCipher.unscramble("")));
        }
        // Returns 0 for the first corner, 1 for the three that follow, and 4 for the closing step,
        // which writes no coordinates.
        switch (this.v) {
            case 0:
                point[0] = this.c[this.i + 0];
                point[1] = this.c[this.i + 1];
                i = 0;
                break;
            case 1:
                point[0] = this.c[this.i + 2];
                point[1] = this.c[this.i + 1];
                i = 1;
                break;
            case 2:
                point[0] = this.c[this.i + 2];
                point[1] = this.c[this.i + 3];
                i = 1;
                break;
            case 3:
                point[0] = this.c[this.i + 0];
                point[1] = this.c[this.i + 3];
                i = 1;
                break;
            case 4:
                i = 4;
                break;
            default:
                i = 0;
                break;
        }
        // With m set, the emitted point leaves in m's space; with m null, the stored coordinates
        // are returned unchanged.
        if (this.m != null) {
            this.m.transform(point, 0, point, 0, 1);
        }
        return i;
    }

    @Override
    public int writeDoubles(double[] point) {
        // Same steps and return codes as writeFloats, written into a double array.
        int i;
        if (isClosed()) {
            throw new NoSuchElementException(Messages8.translate(GroupList.decodeString("")));
        }
        switch (this.v) {
            case 0:
                point[0] = this.c[this.i + 0];
                point[1] = this.c[this.i + 1];
                i = 0;
                break;
            case 1:
                point[0] = this.c[this.i + 2];
                point[1] = this.c[this.i + 1];
                i = 1;
                break;
            case 2:
                point[0] = this.c[this.i + 2];
                point[1] = this.c[this.i + 3];
                i = 1;
                break;
            case 3:
                point[0] = this.c[this.i + 0];
                point[1] = this.c[this.i + 3];
                i = 1;
                break;
            case 4:
                i = 4;
                break;
            default:
                i = 0;
                break;
        }
        if (this.m != null) {
            this.m.transform(point, 0, point, 0, 1);
        }
        return i;
    }

    @Override
    public int flush() {
        return 1;
    }

    @Override
    public boolean isClosed() {
        // Finished once i reaches the end of c. An empty c is finished from the start.
        return this.i >= this.c.length;
    }

    @Override
    public void reset() {
        // i moves to the next four ints only after the closing step, so every rectangle goes
        // through all five steps.
        if (this.v == 4) {
            this.i += 4;
        }
        this.v = (this.v + 1) % 5;
    }
}

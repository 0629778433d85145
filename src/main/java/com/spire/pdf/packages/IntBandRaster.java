/*
 * Stores int samples as one array per bank, and the superclass holds the starting offsets in
 * samples and defaultValue. Single-bank access goes through getSampleAt and setSampleAt, and
 * banked access goes through getSample and setSample. Writes call resumeNotify, and the methods
 * that hand out live arrays call beginEdit first.
 */
package com.spire.pdf.packages;

public final class IntBandRaster extends RasterBuffer {

    public int[][] rows;

    /** The array of the given bank. */
    public int[] getBankData(int bank) {
        return rows[bank];
    }

    /** Where the first bank's data begins in its array. */
    public int getDataOffset() {
        return defaultValue;
    }

    public IntBandRaster(int w) {
        super(3, w);
        // A single bank of w ints.
        rows = new int[1][];
        rows[0] = new int[w];
    }

    public IntBandRaster(int[] data, int w) {
        super(3, w);
        rows = new int[1][];
        rows[0] = data;
    }

    public IntBandRaster(int[][] data, int w) {
        super(3, w, data.length);
        // clone copies only the outer array, so the caller's row arrays are shared, not copied.
        rows = (int[][]) (int[][]) data.clone();
    }

    public IntBandRaster(int w, int h) {
        super(3, w, h);
        // h banks, each holding w ints.
        rows = new int[h][];
        int i = 0;
        while (i < h) {
            rows[i++] = new int[w];
        }
    }

    public IntBandRaster(int[] data, int w, int offset) {
        super(3, w, 1, offset);
        rows = new int[1][];
        rows[0] = data;
    }

    public IntBandRaster(int[][] dt, int w, int[] offsets) {
        super(3, w, dt.length, offsets);
        rows = (int[][]) (int[][]) dt.clone();
    }

    @Override
    public void setSample(int band, int x, int s) {
        // x counts from that bank's own offset in samples.
        rows[band][samples[band] + x] = s;
        resumeNotify();
    }

    public int[][] getRows() {
        beginEdit();
        // The outer array is a new copy, but its elements are the live banks.
        return (int[][]) (int[][]) rows.clone();
    }

    public int[] getRow(int y) {
        beginEdit();
        return rows[y];
    }

    @Override
    public int getSampleAt(int p) {
        // p counts from the first bank's offset; for example, offset 10 and p 3 read rows[0][13].
        return rows[0][defaultValue + p];
    }

    @Override
    public int getSample(int band, int x) {
        return rows[band][samples[band] + x];
    }

    public int[] getFirstRow() {
        beginEdit();
        return rows[0];
    }

    @Override
    public void setSampleAt(int p, int s) {
        rows[0][defaultValue + p] = s;
        resumeNotify();
    }

}

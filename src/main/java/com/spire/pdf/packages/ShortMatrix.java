/*
 * Stores 16-bit samples as an array of rows on top of RasterBuffer, with the constant 2 passed to
 * every super constructor. Per-row access adds the row's offset from samples[row], while flat
 * access adds defaultValue into row 0. Writes call resumeNotify afterwards, and every accessor
 * that hands out an array calls beginEdit first.
 */
package com.spire.pdf.packages;

public final class ShortMatrix extends RasterBuffer {
    public short[][] rows;

    public ShortMatrix(int i) {
        super(2, i);
        this.rows = new short[1][];
        this.rows[0] = new short[i];
    }

    /**
     * Allocates i2 rows of i shorts each; for example (4, 3) gives three rows of length 4.
     */
    public ShortMatrix(int i, int i2) {
        super(2, i, i2);
        this.rows = new short[i2][];
        int i3 = 0;
        for (int i4 = 0; i3 < i2; i4 = i4 + 1) {
            this.rows[i4] = new short[i];
            i3 = i4 + 1;
        }
    }

    /**
     * Wraps sArr directly as row 0, so later changes through either reference are seen by both.
     */
    public ShortMatrix(short[] sArr, int i) {
        super(2, i);
        this.rows = new short[1][];
        this.rows[0] = sArr;
    }

    public ShortMatrix(short[] sArr, int i, int i2) {
        super(2, i, 1, i2);
        this.rows = new short[1][];
        this.rows[0] = sArr;
    }

    /**
     * clone copies only the outer array; the row arrays stay shared with the caller, and the row
     * count comes from sArr.length.
     */
    public ShortMatrix(short[][] sArr, int i) {
        super(2, i, sArr.length);
        this.rows = (short[][]) sArr.clone();
    }

    public ShortMatrix(short[][] sArr, int i, int[] iArr) {
        super(2, i, sArr.length, iArr);
        this.rows = (short[][]) sArr.clone();
    }

    @Override // com.spire.pdf.packages.RasterBuffer
    public void setSample(int i, int i2, int i3) {
        // Row i, column i2 shifted by samples[i]; the cast keeps the low 16 bits, e.g. 70000 is
        // stored as 4464.
        this.rows[i][this.samples[i] + i2] = (short) i3;
        resumeNotify();
    }

    /**
     * Returns a new outer array whose entries are the same row arrays.
     */
    public short[][] copyRows() {
        beginEdit();
        return (short[][]) this.rows.clone();
    }

    public short[] getRow(int i) {
        beginEdit();
        return this.rows[i];
    }

    @Override // com.spire.pdf.packages.RasterBuffer
    public int getSampleAt(int i) {
        // Flat index i maps to row 0 at defaultValue + i.
        return this.rows[0][this.defaultValue + i];
    }

    @Override // com.spire.pdf.packages.RasterBuffer
    public int getSample(int i, int i2) {
        return this.rows[i][this.samples[i] + i2];
    }

    public short[] getData() {
        beginEdit();
        return this.rows[0];
    }

    @Override // com.spire.pdf.packages.RasterBuffer
    public void setSampleAt(int i, int i2) {
        this.rows[0][this.defaultValue + i] = (short) i2;
        resumeNotify();
    }
}

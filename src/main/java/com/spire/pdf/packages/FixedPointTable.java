package com.spire.pdf.packages;

/**
 * The precomputed multiples of a fixed point of a curve, for comb multiplication:
 * a lookup table of 2^width points, kept with the point by its curve.
 */
public class FixedPointTable implements PrecomputedInfo {

    private EcPoint3[] lookupTable;
    private int width = -1;

    public EcPoint3[] getLookupTable() {
        return lookupTable;
    }

    public void setLookupTable(EcPoint3[] lookupTable) {
        this.lookupTable = lookupTable;
    }

    /** The window width in bits; -1 before a table is computed. */
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}

package com.spire.pdf.packages;

import java.lang.ref.SoftReference;

/**
 * What a gradient paint keeps of the colour tables its paint contexts build, so that the next
 * context made for the same gradient takes them instead of building them again: the colour model
 * the tables are in, the differences between the stops, whether one table covers the whole
 * gradient (and its last index) or one table is kept per stop interval. The tables are held
 * softly; when they have been collected, the next context builds and shares them again.
 */
public class GradientCacheInfo {
    /** The colour model of the table entries. */
    public ColorModel model;

    /** The difference between each stop and the next. */
    public float[] stopDeltas;

    /** Whether a single table covers the gradient (else a table per stop interval). */
    public boolean direct;

    /** The last index of the single table. */
    public int lutMax;

    /** The single table, when the gradient has one. */
    public SoftReference<int[]> lutCache;

    /** The tables per stop interval, when the gradient has those. */
    public SoftReference<int[][]> rangeCache;
}

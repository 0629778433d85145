package com.spire.pdf.packages;

/**
 * The sampling table of one axis of a resampled tile: for each target position the index of the
 * source sample it starts from and the offset of that sample within the row.
 */
public class ResampleWeights {
    public int[] indices;
    public int[] offsets;

    public ResampleWeights(int[] indices, int[] offsets) {
        this.indices = indices;
        this.offsets = offsets;
    }
}

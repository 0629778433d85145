package com.spire.pdf.packages;

/** The band of the samples at the given indices, as the PostScript platform keeps it. */
public class IntBand implements IndexBand {
    private final int[] indices;

    public IntBand(int[] indices) {
        this.indices = indices;
    }
}

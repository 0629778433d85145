package com.spire.pdf.packages;

/**
 * The band offsets of interleaved 8-bit pixels: offsets[n] is the layout of n + 1 bands, each
 * sample at its band's index within the pixel (three bands for YCC, four for YCC with alpha).
 */
public final class BandOffsetTables {
    public static final int[][] offsets = {
        {0},
        {0, 1},
        {0, 1, 2},
        {0, 1, 2, 3}
    };

    private BandOffsetTables() {
    }
}

package com.spire.pdf.packages;

/**
 * Takes the pixel values of a region, one row of samples at a time, to count them.
 */
public interface ValueTally {
    void tally(Rectangle region, int[] samples, IntPoint4 source, IntPoint4 target);
}

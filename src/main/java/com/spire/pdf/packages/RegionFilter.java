package com.spire.pdf.packages;

/**
 * A stage of an image pipeline that takes the pixels of one region, between two
 * corners, and passes its result on.
 */
public interface RegionFilter {
    void apply(Rectangle region, int[] pixels, IntPoint4 from, IntPoint4 to);
}

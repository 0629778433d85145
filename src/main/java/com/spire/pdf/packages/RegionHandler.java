package com.spire.pdf.packages;

/**
 * Takes the pixels of a region that a scaler hands on: the pixel values, the region they cover,
 * the stride of the rows and the region's origin.
 */
public interface RegionHandler {
    void handle(int[] pixels, Rectangle region, IntPoint4 stride, IntPoint4 origin);
}

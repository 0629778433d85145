package com.spire.pdf.packages;

/**
 * Direct access to the packed ARGB samples of a raster for the part of it a paint fills: the
 * sample array, where the part starts in it and the stride of its rows.
 */
public class RasterCursor {

    private final RasterBuffer raster;
    private final IntRect bounds;
    private final Point7 origin;

    /** The colour model and the image the raster belongs to come with it; the samples are read as they are. */
    public RasterCursor(RasterBuffer raster, ColorModel colorModel, IntRect bounds, Point7 origin, KeyParams owner) {
        this.raster = raster;
        this.bounds = bounds;
        this.origin = origin;
    }

    /** The samples of the raster, one packed pixel each. */
    public int[] getPixels() {
        return raster.getSamples();
    }

    /** The samples in a row of the raster. */
    public int getStride() {
        return raster.getWidth();
    }

    /** Where the first pixel of the part is in the samples, for the band given. */
    public int getOffset(int band) {
        return (bounds.y - origin.y) * getStride() + (bounds.x - origin.x) + band;
    }
}

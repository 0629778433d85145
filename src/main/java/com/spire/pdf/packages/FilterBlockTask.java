package com.spire.pdf.packages;

/**
 * Filters a block of pixels through a filter host into its byte buffer, sample by sample: the
 * pixel offset and stride, the block's place and size, the byte buffer's offset and stride, the
 * bit depth, the channel and the mode.
 */
public abstract class FilterBlockTask {
    public abstract void applyFilter(FilterHost host, int[] pixels, int pixelOffset, int pixelStride, int x, int y,
                                     int width, int height, byte[] data, int dataOffset, int dataStride, int bitDepth,
                                     int channel, int mode);
}

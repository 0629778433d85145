package com.spire.pdf.packages;

/**
 * Copies pixels of four bytes each from one buffer into another: a run of pixels at a time, or a
 * single pixel. Image writers and copy filters move rows of pixels between rasters with it.
 */
public class PixelBlitter {
    /** The bytes of one pixel. */
    public static final int PIXEL_SIZE = 4;

    /** Copies count pixels from the source at srcOffset to the target at dstOffset. */
    public void copy(byte[] src, int srcOffset, byte[] dst, int dstOffset, int count) {
        System.arraycopy(src, srcOffset, dst, dstOffset, count * PIXEL_SIZE);
    }

    public void copyPixels(byte[] src, int srcOffset, byte[] dst, int dstOffset, int count) {
        copy(src, srcOffset, dst, dstOffset, count);
    }

    /** Copies the one pixel at srcOffset to dstOffset. */
    public void transform(byte[] src, int srcOffset, byte[] dst, int dstOffset) {
        copy(src, srcOffset, dst, dstOffset, 1);
    }
}

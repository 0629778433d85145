package com.spire.pdf.packages;

/**
 * Turns the decompressed bytes of a TIFF strip into pixels of a region, row
 * by row, as a strip reader hands the bytes on. The int[] arguments hold the
 * index in the pixel array at which to go on, and are moved past what is
 * written.
 */
public interface StreamSink {
    /** Writes the pixels it can give without more input (rows outside the region, padding). */
    void fill(int[] pixels, int[] pixelIndex);

    /** Decodes the first {@code length} bytes of {@code data} into the pixels. */
    void decodeSegment(byte[] data, int length, int[] pixels, int[] pixelIndex);

    /** How many strip bytes it has taken so far. */
    int getOffset();

    /** Whether the region is complete. */
    boolean isDone();

    /** Sets the image row at which the strip it reads starts. */
    void setStartRow(int row);
}

package com.spire.pdf.packages;

/**
 * The host that pixel filters run on: it moves blocks of pixels between int buffers and byte
 * buffers, and decodes segments into int buffers.
 *
 * The filter delegates (ProcessingTask, FilterBase and their adapters) keep a host and call the
 * static forms below, each of which hands the call on to the host's own method.
 */
public abstract class FilterHost {

    /** Moves a block of int pixels into the byte buffer. */
    protected abstract void transformBlock(int[] pixels, int x, int y, int width, int height, int offset,
                                           int scanSize, byte[] data, int dataOffset, int dataScanSize);

    /** Moves a block of pixels between the buffers with the predictor and range given. */
    protected abstract void processBlock(int[] pixels, int offset, int start, int width, int bytesPerPixel,
                                         int length, int bytesPerRow, byte[] data, int dataOffset, int predictor,
                                         int lowerEnd, int upperBegin, int upperOffset);

    /** Filters a block of pixels into the byte buffer, sample by sample. */
    protected abstract void filterBlock(int[] pixels, int pixelOffset, int pixelStride, int x, int y, int width,
                                        int height, byte[] data, int dataOffset, int dataStride, int bitDepth,
                                        int channel, int mode);

    /** Copies a block of pixels out of the byte buffer at the source position given. */
    protected abstract void transferBlock(int[] pixels, int offset, int scanSize, int x, int y, int width,
                                          int height, byte[] data, int dataOffset, int dataLength, int srcX,
                                          int srcY, int mode);

    /** Decodes a segment into the int buffer; false when nothing is left to decode. */
    protected abstract boolean decodeSegment(int[] buffer, int offset, int length, int flags);

    public static void applyTransform(FilterHost host, int[] pixels, int x, int y, int width, int height,
                                      int offset, int scanSize, byte[] data, int dataOffset, int dataScanSize) {
        host.transformBlock(pixels, x, y, width, height, offset, scanSize, data, dataOffset, dataScanSize);
    }

    public static void transform(FilterHost host, int[] pixels, int x, int y, int width, int height,
                                 int offset, int scanSize, byte[] data, int dataOffset, int dataScanSize) {
        host.transformBlock(pixels, x, y, width, height, offset, scanSize, data, dataOffset, dataScanSize);
    }

    public static void handleBlock(FilterHost host, int[] pixels, int x, int y, int width, int height,
                                   int offset, int scanSize, byte[] data, int dataOffset, int dataScanSize) {
        host.transformBlock(pixels, x, y, width, height, offset, scanSize, data, dataOffset, dataScanSize);
    }

    public static void process(FilterHost host, int[] pixels, int x, int y, int width, int height,
                               int offset, int scanSize, byte[] data, int dataOffset, int dataScanSize) {
        host.transformBlock(pixels, x, y, width, height, offset, scanSize, data, dataOffset, dataScanSize);
    }

    public static void process(FilterHost host, int[] pixels, int offset, int start, int width, int bytesPerPixel,
                               int length, int bytesPerRow, byte[] data, int dataOffset, int predictor,
                               int lowerEnd, int upperBegin, int upperOffset) {
        host.processBlock(pixels, offset, start, width, bytesPerPixel, length, bytesPerRow, data, dataOffset,
                predictor, lowerEnd, upperBegin, upperOffset);
    }

    public static void filter(FilterHost host, int[] pixels, int pixelOffset, int pixelStride, int x, int y,
                              int width, int height, byte[] data, int dataOffset, int dataStride, int bitDepth,
                              int channel, int mode) {
        host.filterBlock(pixels, pixelOffset, pixelStride, x, y, width, height, data, dataOffset, dataStride,
                bitDepth, channel, mode);
    }

    public static void transferPixels(FilterHost host, int[] pixels, int offset, int scanSize, int x, int y,
                                      int width, int height, byte[] data, int dataOffset, int dataLength,
                                      int srcX, int srcY, int mode) {
        host.transferBlock(pixels, offset, scanSize, x, y, width, height, data, dataOffset, dataLength, srcX,
                srcY, mode);
    }

    public static void applyTransfer(FilterHost host, int[] pixels, int offset, int scanSize, int x, int y,
                                     int width, int height, byte[] data, int dataOffset, int dataLength,
                                     int srcX, int srcY, int mode) {
        host.transferBlock(pixels, offset, scanSize, x, y, width, height, data, dataOffset, dataLength, srcX,
                srcY, mode);
    }

    public static boolean processSegment(FilterHost host, int[] buffer, int offset, int length, int flags) {
        return host.decodeSegment(buffer, offset, length, flags);
    }
}

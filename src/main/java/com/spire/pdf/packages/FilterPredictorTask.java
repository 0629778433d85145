package com.spire.pdf.packages;

/**
 * Moves a block of pixels between a filter host's buffers with a predictor: the offsets, the
 * width, the bytes per pixel and per row, the predictor and the range it covers.
 */
public abstract class FilterPredictorTask {
    public abstract void process(FilterHost host, int[] pixels, int offset, int start, int width, int bytesPerPixel,
                                 int length, int bytesPerRow, byte[] data, int dataOffset, int predictor,
                                 int lowerEnd, int upperBegin, int upperOffset);
}

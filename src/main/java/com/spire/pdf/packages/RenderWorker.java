package com.spire.pdf.packages;

/**
 * The work that a {@link RenderTask} runs: the rows from one index to another of an image,
 * filtered through the host into another.
 */
public interface RenderWorker {
    void process(FilterHost context, int[] indices, int startIndex, int endIndex, int widthA, int heightA,
            int strideA, int strideB, byte[] data, int startData, int lengthData, int widthB, int heightB,
            int strideZ);
}

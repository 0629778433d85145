package com.spire.pdf.packages;

/**
 * Makes the image buffers that drawing goes into, with or without an alpha channel.
 */
public interface ImageAllocator {
    Image newBuffer(int width, int height, boolean alpha);

    Image newBufferWithMode(int width, int height, boolean alpha);
}

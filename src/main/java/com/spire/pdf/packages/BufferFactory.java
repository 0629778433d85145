/*
 * Creates images of a requested size: newBuffer forwards to newBufferWithMode, which passes image
 * type 2 when alpha is true and 1 otherwise.
 */
package com.spire.pdf.packages;

public class BufferFactory implements ImageAllocator {
    @Override
    public Image newBuffer(int width, int height, boolean alpha) {
        return this.newBufferWithMode(width, height, alpha);
    }

    @Override
    public Image newBufferWithMode(int width, int height, boolean alpha) {
        return alpha ? new Image(width, height, 2) : new Image(width, height, 1);
    }
}

/*
 * Abstract base for codecs that fill an image a range of rows at a time; the five layout values
 * are fixed at construction, subclasses implement decodeRows, and flush does nothing unless
 * overridden.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Base for row-based codecs that process a range of rows of an image.
 */
public abstract class RowCodec {

    public final int width;
    public final int[] offsets;
    public final int depth;
    public final int stride;
    public final int count;

    public RowCodec(int width, int[] offsets, int depth, int stride, int count) {
        this.width = width;
        this.offsets = offsets;
        this.depth = depth;
        this.stride = stride;
        this.count = count;
    }

    public void flush() throws CodecException, IOException {
    }
    
    public abstract void decodeRows(Image image, int[] values, int startRow, int rowCount) throws CodecException, IOException;
}

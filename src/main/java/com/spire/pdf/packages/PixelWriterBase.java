package com.spire.pdf.packages;

/**
 * A writer of an image's pixels to a file: the image it takes them from and its size, and the
 * writing of the whole image or of a region, flushing and closing.
 */
public abstract class PixelWriterBase {
    /** The image the pixels come from. */
    protected Context3 context;
    protected int width;
    protected int height;

    public abstract void write() throws Exception;

    public abstract void write(int x, int y, int width, int height) throws Exception;

    public abstract void flush() throws Exception;

    public abstract void close() throws Exception;
}

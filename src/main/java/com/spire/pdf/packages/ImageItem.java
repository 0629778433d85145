package com.spire.pdf.packages;

/**
 * A block of a GIF file, as it is read and written in turn: an image or an
 * extension such as the graphic control block.
 */
public abstract class ImageItem {

    /** Writes the block, introducer and all, at the stream's position. */
    public abstract void writeTo(InputSource stream);
}

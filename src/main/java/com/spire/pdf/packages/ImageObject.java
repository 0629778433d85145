package com.spire.pdf.packages;

/**
 * The encoder of a TIFF image's strips for one compression: it knows the
 * image's directory and size, and a subclass codes each block of pixels the
 * writer hands it.
 */
public abstract class ImageObject {

    private final TiffDirectory directory;
    private final int width;
    private final int height;

    public ImageObject(TiffDirectory directory, int width, int height) {
        this.directory = directory;
        this.width = width;
        this.height = height;
    }

    public TiffDirectory getDirectory() {
        return this.directory;
    }

    /** The directory, as {@link #getDirectory()}. */
    public TiffDirectory getBuffer() {
        return this.directory;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    /** The directory's compression code. */
    public int getCompression() {
        return this.directory.getCompression();
    }

    /** The directory's rows per strip, at most the image's rows (2^32 - 1, TIFF's default, is one strip). */
    public int getRowsPerStrip() {
        return (int) Math.min(this.directory.getRowsPerStrip(), (long) this.height);
    }

    /** Codes the ARGB pixels of the block at the bounds and hands the bytes to the updater. */
    public abstract void encodeImage(int[] pixels, Rectangle bounds, DigestUpdater updater);
}

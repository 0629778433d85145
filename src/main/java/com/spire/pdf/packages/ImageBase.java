package com.spire.pdf.packages;

/**
 * The samples of an image that is written as an image object: its size, the colour space and
 * bits of its samples, a palette where it is indexed, and the mask data that goes with it.
 */
public abstract class ImageBase {
    /** The samples, row after row. */
    protected byte[] data;
    /** The mask samples that go with the image, or null. */
    protected byte[] maskData;
    /** The bitmap the image was made of, or null. */
    protected PdfBitmap4 bitmap;
    /** The palette of an indexed image, or null. */
    protected Color3[] palette;
    private int width;
    private int height;
    private int resolution;

    protected ImageBase() {
    }

    protected ImageBase(int width, int height, int resolution) {
        this.width = width;
        this.height = height;
        this.resolution = resolution;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    /** Bits of each colour component of the samples. */
    public int getBitsPerComponent() {
        return this.isImageMask() ? 1 : 8;
    }

    /** Whether the image is the soft mask of another. */
    public boolean isMask() {
        return false;
    }

    /** Whether the image is a stencil mask: one bit a sample, painted in the current colour. */
    public boolean isImageMask() {
        return false;
    }

    /** The colour space the image is drawn in; subclasses give their own kind of it. */
    public Object getColorSpace() {
        return this.bitmap;
    }

    /** The kind of colour space of the samples. */
    public ColorSpaceType getFilter() {
        return this.isImageMask() ? ColorSpaceType.getDeviceGray() : ColorSpaceType.getDeviceRgb();
    }

    /** The kind of colour space the samples are written in: indexed where a palette is given. */
    public ColorSpaceType resolveKind() {
        return this.getPalette() != null ? ColorSpaceType.getIndexed() : this.getFilter();
    }

    /** Bits of each component as written. */
    public int computeFilterFlags() {
        return this.getBitsPerComponent();
    }

    public Color3[] getPalette() {
        return this.palette;
    }

    public PdfBitmap4 getBitmap() {
        return this.bitmap;
    }

    public byte[] getRawData() {
        return this.data;
    }

    public byte[] getEncodedData() {
        return this.maskData;
    }

    /** Whether mask data goes with the image in a stream of its own. */
    public boolean needsEmbedStream() {
        return this.maskData != null;
    }

    public void releaseResources() {
        this.data = null;
        this.maskData = null;
        this.bitmap = null;
    }
}

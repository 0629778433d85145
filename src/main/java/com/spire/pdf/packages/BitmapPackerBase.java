package com.spire.pdf.packages;

/**
 * Base of the converters that write the bytes of a locked bitmap (rows of pixels in the locked
 * pixel format, each row padded to the stride) into an image: straight into the samples of its
 * raster ({@link #writeRaster()}), or pixel by pixel as ARGB colours ({@link #writeImage()}).
 */
public abstract class BitmapPackerBase {
    /** The image the pixels are written to. */
    protected final Image image;
    /** The pixel format of the locked bytes. */
    protected final BlockLayout layout;
    /** The locked bytes. */
    protected final BlockOptions options;
    /** Where the locked region starts in the image: the locked bytes cover it from its top-left corner. */
    protected int originX;
    protected int originY;
    /** Width of the locked region, in pixels. */
    protected int nestingDepth;
    /** Height of the locked region, in rows. */
    protected int height;
    /** The padding bytes at the end of each locked row. */
    protected int operandCount;

    protected BitmapPackerBase(Image2 bitmap, BlockLayout layout, BlockOptions options) {
        this(bitmap.getImage(), layout, options);
    }

    protected BitmapPackerBase(DecodedImageData bitmap, BlockLayout layout, BlockOptions options) {
        this(bitmap.getImage(), layout, options);
    }

    private BitmapPackerBase(Image image, BlockLayout layout, BlockOptions options) {
        this.image = image;
        this.layout = layout;
        this.options = options;
        this.nestingDepth = options.getWidth();
        this.height = options.getHeight();
        int rowBytes = (nestingDepth * PdfBitmap4.bitsPerPixelFor(layout.getKind()) + 7) / 8;
        this.operandCount = options.getStride() - rowBytes;
    }

    /** Writes the locked pixels into the samples of the image's raster. */
    public abstract void writeRaster();

    /** Writes the locked pixels into the image as ARGB colours. */
    public abstract void writeImage();

    public Image getImage() {
        return image;
    }

    public BlockCallback getRaster() {
        return image.getRaster();
    }

    /** The data elements of the image's raster. */
    public RasterBuffer getRasterBuffer() {
        return image.getRaster().getDataBuffer();
    }

    /** The locked bytes, row after row, each row with its padding. */
    public byte[] getData() {
        byte[] data = new byte[options.getStride() * height];
        BufferAccess.readBytes(options.getScan0(), data, 0, data.length);
        return data;
    }

    public int getPixelFormat() {
        return layout.getKind();
    }

    /** Index, in the raster's data elements, of the region's first element. */
    public int getStartIndex() {
        return (originY * image.getWidth() + originX) * getRaster().getNumElements();
    }

    /** The data elements of the raster between the end of a region row and the start of the next. */
    public int getRowPadding() {
        return (image.getWidth() - nestingDepth) * getRaster().getNumElements();
    }
}

package com.spire.pdf.packages;

/**
 * Base of the converters that lock the pixels of an image into bytes of a pixel format: rows of
 * packed pixels, each padded to a stride of whole 4-byte words. A converter reads the image's
 * raster samples when the image already has the locked format, else its ARGB colours.
 */
public abstract class BaseRasterCodec {
    /** The image the pixels come from. */
    protected final Image image;
    /** The pixel format of the locked bytes. */
    protected final BlockLayout layout;
    /** The pixel format of the image. */
    private final int sourceFormat;
    /** Where the locked region starts in the image: the lock covers it from its top-left corner. */
    protected int originX;
    protected int originY;
    /** Size of the locked region, in pixels. */
    protected int width;
    protected int height;
    /** Bytes from one locked row to the next. */
    protected int rowCount;
    /** The padding bytes at the end of each locked row. */
    protected int operandCount;

    protected BaseRasterCodec(Image2 bitmap, BlockLayout layout) {
        this(bitmap.getImage(), bitmap.getPixelFormat(), layout);
    }

    protected BaseRasterCodec(DecodedImageData bitmap, BlockLayout layout) {
        this(bitmap.getImage(), bitmap.getFormat(), layout);
    }

    private BaseRasterCodec(Image image, int sourceFormat, BlockLayout layout) {
        this.image = image;
        this.sourceFormat = sourceFormat;
        this.layout = layout;
        this.width = image.getWidth();
        this.height = image.getHeight();
        int rowBytes = (width * PdfBitmap4.bitsPerPixelFor(layout.getKind()) + 7) / 8;
        this.rowCount = (rowBytes + 3) / 4 * 4;
        this.operandCount = rowCount - rowBytes;
    }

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

    public int getSourceFormat() {
        return sourceFormat;
    }

    public int getTargetFormat() {
        return layout.getKind();
    }

    /** Index, in the raster's data elements, of the region's first element. */
    public int getStartIndex() {
        return (originY * image.getWidth() + originX) * getRaster().getNumElements();
    }

    /** The data elements of the raster between the end of a region row and the start of the next. */
    public int getRowPadding() {
        return (image.getWidth() - width) * getRaster().getNumElements();
    }
}

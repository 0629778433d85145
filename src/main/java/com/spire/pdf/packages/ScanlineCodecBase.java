package com.spire.pdf.packages;

/**
 * Base of the codecs that move whole rows of pixels between an image's raster and bytes of a
 * pixel format: rows of packed pixels, each padded to a stride of whole 4-byte words. The rows
 * cover the image from its top-left corner.
 */
public abstract class ScanlineCodecBase {
    /** The image the rows belong to. */
    protected final Image image;
    /** The pixel format of the row bytes. */
    protected final BlockLayout layout;
    /** Number of rows. */
    protected int rowCount;
    /** Pixels in each row. */
    protected int columnCount;
    /** The padding bytes at the end of each row. */
    protected int stride;

    protected ScanlineCodecBase(PdfBitmap4 bitmap, BlockLayout layout) {
        this.image = bitmap.getImage();
        this.layout = layout;
        this.rowCount = image.getHeight();
        this.columnCount = image.getWidth();
        int rowBytes = (columnCount * PdfBitmap4.bitsPerPixelFor(layout.getKind()) + 7) / 8;
        this.stride = (rowBytes + 3) / 4 * 4 - rowBytes;
    }

    /** Writes the ARGB colours of the rows into the row bytes. */
    public abstract void writeScanline(int[] pixels, byte[] output);

    /** Reads the raster samples of the rows into the row bytes. */
    public abstract void readScanline(byte[] output);

    /** The stored 16-bit sample of an 8-bit sRGB value, low byte first. */
    protected static byte[] expandByte(byte value) {
        int sample = FeatureFlags.expandByte(value);
        return new byte[] {(byte) (sample & 0xff), (byte) ((sample >> 8) & 0xff)};
    }

    /** The data elements of the image's raster. */
    public RasterBuffer getRasterBuffer() {
        return image.getRaster().getDataBuffer();
    }

    /** Index, in the raster's data elements, of the first row's first element. */
    public int getStartOffset() {
        return 0;
    }

    /** The data elements of the raster between the end of a row and the start of the next. */
    public int getRowPadding() {
        return (image.getWidth() - columnCount) * image.getRaster().getNumElements();
    }
}

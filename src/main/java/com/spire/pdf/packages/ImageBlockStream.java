package com.spire.pdf.packages;

/**
 * Base of the converters that read a region of an image into locked bytes: rows of pixels in
 * the locked pixel format, each row followed by {@code operandCount} padding bytes. The region
 * is the whole image unless a subclass narrows it. The counterpart of {@link BitmapPackerBase},
 * which writes locked bytes back into an image.
 */
public abstract class ImageBlockStream {
    /** The image the pixels are read from. */
    private final Image image;
    /** The pixel format of the locked bytes. */
    protected final BlockLayout layout;
    /** Where the region starts in the image. */
    protected int offsetX;
    protected int offsetY;
    /** Width of the region, in pixels. */
    protected int nestingDepth;
    /** Height of the region, in rows. */
    protected int rows;
    /** The padding bytes after each locked row. */
    protected int operandCount;

    protected ImageBlockStream(PdfBitmap4 bitmap, BlockLayout layout) {
        this.image = bitmap.getImage();
        this.layout = layout;
        this.nestingDepth = image.getWidth();
        this.rows = image.getHeight();
    }

    public Image getImage() {
        return image;
    }

    /** The data elements of the image's raster. */
    public RasterBuffer getBuffer() {
        return image.getRaster().getDataBuffer();
    }

    /** The pixel, counted row after row over the whole image, that a raster data element belongs to. */
    public int computeOffset(int offset) {
        return offset / image.getRaster().getNumElements();
    }

    /** The handler that reads the pixel a raster element cursor stands on and writes its locked bytes. */
    public Handler4 createHandler() {
        return new Handler4() {
            public void handle(Event2 event, BlockInfo payload) {
                int pixel = computeOffset(event.getId());
                setBlock(image.getPixel(pixel % image.getWidth(), pixel / image.getWidth()), payload);
            }
        };
    }

    /** Reads the region into the locked bytes. */
    public void copyPixels(byte[] buffer) {
        writePixels(buffer);
    }

    /** Reads the region pixel by pixel, as ARGB colours, into the locked bytes. */
    public void writePixels(byte[] buffer) {
        int rowBytes = (nestingDepth * PdfBitmap4.bitsPerPixelFor(layout.getKind()) + 7) / 8;
        BlockInfo block = new BlockInfo(rowBytes, operandCount, buffer);
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < nestingDepth; column++) {
                setBlock(image.getPixel(offsetX + column, offsetY + row), block);
            }
        }
    }

    /** Writes one ARGB colour as locked bytes: blue, green, red and alpha. */
    public void setBlock(int argb, BlockInfo block) {
        block.writeByte((byte) argb);
        block.writeByte((byte) (argb >> 8));
        block.writeByte((byte) (argb >> 16));
        block.writeByte((byte) (argb >>> 24));
    }

    /**
     * A colour channel of 8 bits as a linear channel of 13 bits (0 to 8192), low byte first, the
     * way the wide 64-bit pixel formats hold it.
     */
    protected byte[] encodeByte(byte value) {
        double level = (value & 0xFF) / 255.0;
        double linear = level <= 0.04045 ? level / 12.92 : Math.pow((level + 0.055) / 1.055, 2.4);
        int wide = (int) Math.round(linear * 8192);
        return new byte[]{(byte) (wide & 0xFF), (byte) (wide >> 8)};
    }
}

package com.spire.pdf.packages;

/**
 * Base of the tiles that read a region of an image into bytes of one pixel format: each row of
 * the region followed by {@code rowPadding} bytes. A tile covers the whole image unless a
 * subclass narrows it.
 */
public abstract class ImageTileBase {
    private final Image sourceImage;
    /** The pixel format of the tile's bytes. */
    protected final BlockLayout layout;
    /** Where the tile starts in the image. */
    protected int xOffset;
    protected int yOffset;
    /** Size of the tile, in pixels. */
    protected int width;
    protected int height;
    /** The padding bytes after each row. */
    protected int rowPadding;

    protected ImageTileBase(PdfBitmap4 image, BlockLayout layout) {
        this.sourceImage = image.getImage();
        this.layout = layout;
        this.width = sourceImage.getWidth();
        this.height = sourceImage.getHeight();
    }

    public Image getSourceImage() {
        return sourceImage;
    }

    /** The data elements of the image's raster. */
    public RasterBuffer getBuffer() {
        return sourceImage.getRaster().getDataBuffer();
    }

    /** The handler that writes the colour of the pixel a raster cursor stands on as the tile's bytes. */
    public abstract Handler4 createColorModel();

    /** Maps a colour read from the image before it is written. */
    public abstract int mapSample(int value);

    /** Writes one colour as the tile's bytes. */
    public abstract void writePixel(int pixel, BlockInfo stream);

    /** Reads the tile, pixel by pixel, into the bytes. */
    public void copyPixels(byte[] targetArray) {
        int rowBytes = (width * PdfBitmap4.bitsPerPixelFor(layout.getKind()) + 7) / 8;
        BlockInfo block = new BlockInfo(rowBytes, rowPadding, targetArray);
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
                writePixel(mapSample(sourceImage.getPixel(xOffset + column, yOffset + row)), block);
            }
        }
    }
}

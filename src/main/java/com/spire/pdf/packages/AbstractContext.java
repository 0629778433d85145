package com.spire.pdf.packages;

/**
 * Base of the locked-bitmap converters that work pixel by pixel: a pixel's locked bytes are
 * written into the image's raster as samples by the handler that {@link #createDecoder()} gives,
 * or into the image as the ARGB colour that {@link #readArgb(BlockInfo)} reads from them.
 */
public abstract class AbstractContext extends BitmapPackerBase {

    protected AbstractContext(Image2 bitmap, BlockLayout layout, BlockOptions options) {
        super(bitmap, layout, options);
    }

    /** The handler that reads one pixel's locked bytes and writes them as the raster's samples. */
    public abstract Handler4 createDecoder();

    /** Reads one pixel's locked bytes and gives its ARGB colour. */
    public abstract int readArgb(BlockInfo pixel);

    /** Bytes of one locked row, its padding left out. */
    public int getRowBytes() {
        return (nestingDepth * PdfBitmap4.bitsPerPixelFor(getPixelFormat()) + 7) / 8;
    }

    /** Hands each pixel's locked bytes to the handler, which writes them into the raster's samples. */
    @Override
    public void writeRaster() {
        Event2 samples = new Event2(getRasterBuffer(), getStartIndex(), getRowPadding());
        BlockInfo pixels = new BlockInfo(getRowBytes(), operandCount, getData());
        new GridTraverser(getStartIndex(), getRowPadding(), nestingDepth, height, samples, pixels)
                .forEachCell(createDecoder());
    }

    /** Reads each pixel's ARGB colour from its locked bytes and sets it in the image. */
    @Override
    public void writeImage() {
        Image image = getImage();
        BlockInfo pixels = new BlockInfo(getRowBytes(), operandCount, getData());
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < nestingDepth; column++) {
                image.setPixel(originX + column, originY + row, readArgb(pixels));
            }
        }
    }
}

package com.spire.pdf.packages;

/**
 * Base of the converters that write a locked bitmap of 16-bit pixels (two bytes each, low byte
 * first, each row padded to the stride) into an image: straight into the 16-bit samples of its
 * raster, or as the ARGB colour that {@link #lookupSample(int)} gives each pixel.
 */
public abstract class FontMapperBase extends BitmapPackerBase {

    protected FontMapperBase(Image2 bitmap, BlockLayout layout, BlockOptions options) {
        super(bitmap, layout, options);
    }

    /** The ARGB colour of a 16-bit pixel. */
    public abstract int lookupSample(int pixel);

    @Override
    public void writeRaster() {
        byte[] data = getData();
        RasterBuffer raster = getRasterBuffer();
        int in = 0;
        int out = getStartIndex();
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < nestingDepth; column++) {
                raster.setSampleAt(out++, (data[in] & 0xFF) | ((data[in + 1] & 0xFF) << 8));
                in += 2;
            }
            in += operandCount;
            out += getRowPadding();
        }
    }

    @Override
    public void writeImage() {
        Image target = getImage();
        byte[] data = getData();
        int in = 0;
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < nestingDepth; column++) {
                target.setPixel(originX + column, originY + row,
                        lookupSample((data[in] & 0xFF) | ((data[in + 1] & 0xFF) << 8)));
                in += 2;
            }
            in += operandCount;
        }
    }
}

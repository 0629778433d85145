package com.spire.pdf.packages;

/**
 * Base of the converters that lock an image as 8-bit gray: each ARGB pixel is written as the
 * one byte its subclass gives ({@link #toGrayIndex(int)}); an image that is already 8-bit
 * gray has its raster samples written as they are.
 */
public abstract class ColorModelBase extends BitmapCodecBase {

    public ColorModelBase(RasterImage image, BlockLayout layout) {
        super(image, layout);
    }

    /** The gray byte that an ARGB pixel is locked as. */
    public abstract int toGrayIndex(int argb);

    @Override
    public void decodeRows(int[] pixelValues, byte[] output) {
        BlockInfo target = new BlockInfo(rowCount - operandCount, operandCount, output);
        for (int pixel : pixelValues) {
            target.writeByte((byte) toGrayIndex(pixel));
        }
    }

    @Override
    public void copyRaw(byte[] buffer) {
        RasterBuffer raster = getRasterBuffer();
        BlockInfo target = new BlockInfo(rowCount - operandCount, operandCount, buffer);
        int index = getStartIndex();
        int padding = getRowPadding();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                target.writeByte((byte) raster.getSampleAt(index++));
            }
            index += padding;
        }
    }
}

package com.spire.pdf.packages;

/**
 * Base of the converters that lock an image into bytes value by value: each ARGB pixel is
 * encoded as one value ({@link #encode(int)}) that is written into the locked bytes
 * ({@link #writeShortLE(int, BlockInfo)}); an image that already has the locked format has its
 * raster samples written as they are by the handler that {@link #createState()} gives.
 */
public abstract class BaseEncoder extends BitmapCodecBase {

    public BaseEncoder(Image2 image, BlockLayout layout) {
        super(image, layout);
    }

    /** The value that an ARGB pixel is locked as. */
    public abstract int encode(int argb);

    /** The handler that reads one pixel's raster samples and writes them as locked bytes. */
    public abstract Handler4 createState();

    /** Writes one encoded value into the locked bytes. */
    public abstract void writeShortLE(int value, BlockInfo output);

    @Override
    public void decodeRows(int[] pixelValues, byte[] output) {
        BlockInfo target = new BlockInfo(rowCount - operandCount, operandCount, output);
        for (int pixel : pixelValues) {
            writeShortLE(encode(pixel), target);
        }
    }

    @Override
    public void copyRaw(byte[] buffer) {
        Event2 samples = new Event2(getRasterBuffer(), getStartIndex(), getRowPadding());
        BlockInfo target = new BlockInfo(rowCount - operandCount, operandCount, buffer);
        new GridTraverser(getStartIndex(), getRowPadding(), width, height, samples, target)
                .forEachCell(createState());
    }
}

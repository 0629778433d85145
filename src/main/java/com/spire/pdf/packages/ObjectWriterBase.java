package com.spire.pdf.packages;

/**
 * Base of the converters that lock an image into bytes of a format whose colour samples are
 * 16-bit words (as the 48-bit RGB one is): each ARGB pixel writes its own words
 * ({@link #writeObjectKey(int, BlockInfo)}), each 8-bit sample stored on the linear scale
 * ({@link #keyBytes(byte)}); an image that already has the locked format has its raster samples
 * taken by the handler that {@link #createSerializer()} gives.
 */
public abstract class ObjectWriterBase extends BitmapCodecBase {

    public ObjectWriterBase(RasterImage image, BlockLayout layout) {
        super(image, layout);
    }

    /** The handler that moves one pixel's words between the locked bytes and the raster. */
    public abstract Handler4 createSerializer();

    /** Writes the locked bytes of one ARGB pixel. */
    public abstract void writeObjectKey(int pixel, BlockInfo block);

    /** The stored 16-bit word of an 8-bit sRGB sample, low byte first. */
    protected byte[] keyBytes(byte value) {
        int sample = FeatureFlags.expandByte(value);
        return new byte[] {(byte) (sample & 0xff), (byte) ((sample >> 8) & 0xff)};
    }

    @Override
    public void decodeRows(int[] pixelValues, byte[] output) {
        BlockInfo target = new BlockInfo(rowCount - operandCount, operandCount, output);
        for (int pixel : pixelValues) {
            writeObjectKey(pixel, target);
        }
    }

    @Override
    public void copyRaw(byte[] buffer) {
        Event2 samples = new Event2(getRasterBuffer(), getStartIndex(), getRowPadding());
        BlockInfo source = new BlockInfo(rowCount - operandCount, operandCount, buffer);
        new GridTraverser(getStartIndex(), getRowPadding(), width, height, samples, source)
                .forEachCell(createSerializer());
    }
}

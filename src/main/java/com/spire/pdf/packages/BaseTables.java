package com.spire.pdf.packages;

/**
 * Base of the converters that lock an image into palette indices through a colour table: a
 * colour becomes its index in quantizeRgb and the index is written into the locked bytes in
 * writeByte. Where the image already holds indices, copyRaw copies them.
 */
public abstract class BaseTables extends BitmapCodecBase {

    public BaseTables(PdfBitmap4 image, BlockLayout layout) {
        super(image, layout);
    }

    /** The palette index of an RGB colour. */
    public abstract int quantizeRgb(int rgb);

    /** Writes one index into the block. */
    public abstract void writeByte(int index, BlockInfo block);

    /** The block over the locked bytes that the indices are written into, a byte an index. */
    public BlockInfo createBuffer(byte[] bytes) {
        return new BlockInfo(width, operandCount, bytes);
    }

    @Override
    public void decodeRows(int[] pixelValues, byte[] output) {
        BlockInfo block = createBuffer(output);
        int i = 0;
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
                writeByte(quantizeRgb(pixelValues[i++]), block);
            }
            block.alignToByte();
        }
    }

    /** Hands each sample of the locked region, row by row, to the sink with the block over bytes. */
    public void readSamples(byte[] bytes, PixelSink2 sink) {
        BlockInfo block = createBuffer(bytes);
        for (int y = originY; y < originY + height; y++) {
            for (int x = originX; x < originX + width; x++) {
                sink.writeSample(0, 0, x, y, block);
            }
            block.alignToByte();
        }
    }
}

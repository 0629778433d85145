package com.spire.pdf.packages;

/**
 * Base of the converters that lock an image into a pixel format by writing each ARGB pixel as
 * the format's bytes (encodeInto); rows are padded to the locked stride.
 */
public abstract class PixelEncoderBase extends BitmapCodecBase {

    public PixelEncoderBase(PdfBitmap4 image, BlockLayout layout) {
        super(image, layout);
    }

    /** Writes one ARGB pixel as the format's bytes. */
    public abstract void encodeInto(int pixel, BlockInfo block);

    @Override
    public void decodeRows(int[] pixelValues, byte[] output) {
        BlockInfo block = new BlockInfo(rowCount - operandCount, operandCount, output);
        for (int pixel : pixelValues) {
            encodeInto(pixel, block);
        }
    }

    /** The image's pixels, read as ARGB and written in the format. */
    @Override
    public void copyRaw(byte[] buffer) {
        decodeRows(getImage().getRGB(originX, originY, width, height, null, 0, width), buffer);
    }
}

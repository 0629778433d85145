package com.spire.pdf.packages;

/**
 * Writes 8-bit palette (or grey) samples of a TIFF image with the horizontal predictor
 * (predictor 2): each pixel's index in the palette, less the index of the pixel before it in the
 * row; the first pixel of a row is taken against 0.
 */
public class GrayPredictorWriter extends CodedBlockBase {
    private final ColorPalette palette;

    public GrayPredictorWriter(int width, int height, ColorPalette palette) {
        super(width, height, 8);
        if (palette == null) {
            throw new NullValueException(ErrorStrings.decodeString(""));
        }
        this.palette = palette;
    }

    @Override
    public void unpackChunk(int[] pixels, int offset, int count) {
        for (int i = 0; i < count; i++) {
            byte index = (byte) this.palette.lookupIndex(pixels[offset++]);
            this.buffer[this.byteOffset++] = (byte) ((index & 0xFF) - (this.tag1 & 0xFF));
            this.tag1 = index;
        }
        resetTags(count);
    }
}

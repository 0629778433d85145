/*
 * Walks height rows of little-endian 16-bit pixels and writes three output bytes per pixel,
 * scaling each 5-bit channel to the range 0 to 255.
 */
package com.spire.pdf.packages;

/**
 * Converts 16-bit RGB555 pixels into 8-bit RGB triplets.
 */
public class Rgb555Converter2 extends TileDecoder {

    private static final int WORD_SIZE = 2;

    public Rgb555Converter2(int top, int left, int scanlineLength, PixelFormat imageBuffer2,
                            Rectangle region, PixelFormat imageBuffer22, int auxillary) {
        super(top, left, scanlineLength, imageBuffer2, region.Clone(), imageBuffer22, auxillary);
    }

    @Override
    public void decodeRow(byte[] imageData, int offset, int length, int width,
                           int height, byte[] output, int outputOffset,
                           int outputStride) {
        for (int row = 0; row < height; row++) {
            // Input rows start rowBytes apart, while output rows start outputStride apart.
            int lineStartIndex = offset + rowBytes * row;
            int lineIndex = 0;
            int buffIndex = row * outputStride + outputOffset;
            int currentPixel = 0;
            // Each pixel takes two input bytes, low byte first. The high five bits are written out
            // first, then the middle field, then the low field.
            while (lineIndex < width) {
                // read up the entire 16 bit data
                int color = ((imageData[lineStartIndex + currentPixel]) & 0xFF)
                        | (int) ((imageData[lineStartIndex + currentPixel + 1])
                        & 0xFF) << 8;
                // convert the color values
                output[buffIndex++] =
                        (byte) ((((color & 0x7C00) >> 10) * 8.2258064516129032258064516129032) + 0.5);
                // Multiplying by about 255/31 and adding 0.5 rounds each 5-bit field to a byte: 31
                // becomes 255 and 16 becomes 132.
                output[buffIndex++] =
                        (byte) ((((color & 0x03E0) >> 5) * 8.2258064516129032258064516129032)
                                + 0.5);
                output[buffIndex++] =
                        (byte) (((color & 0x001F) * 8.2258064516129032258064516129032) + 0.5);
                currentPixel += WORD_SIZE;
                lineIndex += 1;
            }
        }
    }
}

/*
 * encodeRows looks each pixel up in the palette and ORs its index into currentOctet at the current
 * shift, lowering the shift by targetUnits; a byte is written when the shift goes below zero or
 * the row ends.
 */
package com.spire.pdf.packages;

/**
 * Packs 24-bit BGR pixels into indices of the destination palette (its nearest colour), as many
 * to a byte as the destination's bits allow.
 */
public class Gray24ToIndexedConverter extends BlockEncoder {
    /**
     * Carries the byte being filled from pixel to pixel; it is cleared after every write, so each
     * row starts from an empty byte.
     */
    private byte currentOctet = 0;

    public Gray24ToIndexedConverter(int srcWidth, int srcHeight, int srcStride, PixelFormat srcFormat, Rectangle srcRect, PixelFormat destFormat, int destStride, ColorPalette destPalette, int width) {
        super(srcWidth, srcHeight, srcStride, srcFormat, srcRect.Clone(), destFormat, destStride, destPalette, width);
    }

    @Override
    public void encodeRows(byte[] src, int srcOffset, int srcStride, int destWidth, int destHeight, byte[] dest, int destOffset, int destStride, int initialShift) {
        for (int row = 0; row < destHeight; ++row) {
            int pix = srcOffset + row * rowBytes;
            int row2 = row * destStride + destOffset;
            int bits = initialShift;
            for (int i = 0; i < destWidth; ++i) {
                int pos = pix + i * srcPixelStep;
                int b = src[pos] & 0xFF;
                int g = src[pos + 1] & 0xFF;
                int r = src[pos + 2] & 0xFF;
                // Packs the colour with red in the low byte, green next, blue in bits 16-23 and
                // alpha set; this is the form the palette lookup is given.
                int rgb888 = 0xFF000000 | r | (g << 8) | (b << 16);

                int c = palette.lookupIndex(rgb888);
                // An index above maxIndex is replaced by fallbackValue.
                if (c > maxIndex) c = fallbackValue;

                currentOctet = (byte) ((currentOctet & 255) | ((c & 255) << bits));
                bits -= targetUnits;

                // Example: with an initial shift of 4 and 4 bits per index, the first pixel fills
                // bits 4-7, the second bits 0-3, the shift drops to -4 and the byte is written;
                // the row-end test writes a half-filled byte when the width is odd.
                if (bits < 0 || i + 1 == destWidth) {
                    bits = fullBits;
                    dest[row2++] = currentOctet;
                    currentOctet = 0;
                }
            }
        }
    }
}

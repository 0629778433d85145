/*
 * Converts 16-bit RGB555 source pixels to 32-bit colours, looks each up in the palette and packs
 * the indices into bytes of the destination rows.
 */
package com.spire.pdf.packages;

public class Rgb555Packer extends BlockEncoder {
    /**
     * Collects the indices of the byte being built; it is zeroed after every write, so each row
     * starts from an empty byte.
     */
    private byte currentOctet = 0;

    public Rgb555Packer(int srcWidth, int srcHeight, int srcStride, PixelFormat srcFormat, Rectangle srcRect, PixelFormat destFormat, int destStride, ColorPalette destPalette, int width) {
        super(srcWidth, srcHeight, srcStride, srcFormat, srcRect.Clone(), destFormat, destStride, destPalette, width);
    }

    @Override
    public void encodeRows(byte[] src, int srcOffset, int srcStride, int destWidth, int destHeight, byte[] dest, int destOffset, int destStride, int initialShift) {
        int row;
        int row2;
        int i;
        int rgb555, rgb888, c, r, g, b, pos;
        byte ci;

        for (row = 0; row < destHeight; ++row) {
            // pix is where the source row starts and row2 is the next destination byte of that
            // row.
            int pix = srcOffset + row * rowBytes;
            row2 = row * destStride + destOffset;
            int bits = initialShift;
            for (i = 0; i < destWidth; ++i) {

                pos = pix + (i * srcPixelStep);

                // Convert source pixel to RGB888 (32 bits)
                rgb555 = ((int) (src[pos] & 0xFF) | (int) (src[pos + 1] & 0xFF) << 8);

                // The factor is 255/31, so a 5-bit value of 31 gives 255 and 16 gives 132 after
                // rounding.
                r = (int) (8.225806451612904 * (rgb555 & 0x1F) + 0.5);
                g = (int) (8.225806451612904 * ((rgb555 & 0x3E0) >> 5) + 0.5);
                b = (int) (8.225806451612904 * ((rgb555 & 0x7C00) >> 10) + 0.5);

                // Red goes in the low byte and blue at bit 16, with alpha set to 0xFF before the
                // palette lookup.
                rgb888 = 0xFF000000 | r |
                        (g << 8) |
                        (b << 16);

                c = palette.lookupIndex(rgb888);
                // Indices above maxIndex are replaced by fallbackValue.
                if (c > maxIndex) c = fallbackValue;

                // The index is shifted to its bit position; bits above the eighth are dropped by
                // the byte cast.
                ci = (byte) ((c & 255) << bits);
                currentOctet = (byte) ((currentOctet & 255) | ci);
                bits -= targetUnits;

                // The byte is written when no bit position is left or the row ends, so a short
                // last byte is still stored. With initialShift and fullBits 4 and targetUnits 4,
                // pixels fill bits 4 and 0, then bits drops to -4 and the byte is written.
                if (bits < 0 || i + 1 == destWidth) {
                    bits = fullBits;
                    dest[row2++] = currentOctet;
                    currentOctet = 0;
                }
            }
        }
    }
}

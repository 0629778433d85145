/*
 * Converts rows of 4-byte source pixels into 16-bit pixels with 5 bits per channel, stored low
 * byte first. decodeRow handles right rows of left pixels each; it reads each row from offset plus
 * rowBytes per row and writes it to position plus info per row.
 */
package com.spire.pdf.packages;

/**
 * Converts 4-byte pixels into 16-bit 555 pixels.
 */
public class Rgb555PixelConverter extends TileDecoder {
    private static final int BYTES_PER_PIXEL = 4;
    private static final int MAX_5BIT = 0x1F;

    public Rgb555PixelConverter(
            int sourcePixelsWide, int sourceRowEndOffset,
            int decByteCount, PixelFormat sourcePixelFormat,
            Rectangle sourceUnits,
            PixelFormat targetPixelFormat,
            int targetPixelCombineFlags) {
        super(sourcePixelsWide, sourceRowEndOffset, decByteCount,
                sourcePixelFormat, sourceUnits.Clone(), targetPixelFormat, targetPixelCombineFlags);
    }

    @Override
    public void decodeRow(byte[] start, int offset, int pixelCount,
                              int left, int right, byte[] offset0, int position, int info) {
        for (int k = 0; k < right; ++k) {
            int n = offset + rowBytes * k;
            int m = k * info + position;

            for (int l = 0; l < left; ++l) {
                // the fourth byte of each source pixel is skipped
                byte red = start[n++], green = start[n++], blue = start[n];
                // n already points at the third byte, so adding 2 moves to the start of the next
                // 4-byte pixel.
                n += 2;

                // Dividing by 8.225806451612904 and rounding scales 0..255 to 0..31; for example,
                // 255 gives 31.5, truncated to 31, and 128 gives about 16.06, truncated to 16. The
                // first byte fills bits 10 to 14, the second bits 5 to 9 and the third bits 0 to
                // 4.
                int color = (((int) ((red & 0xFF) / 8.225806451612904 + .5) & MAX_5BIT) << 10)
                        | (((int) ((green & 0xFF) / 8.225806451612904 + .5) & MAX_5BIT) << 5)
                        | ((int) ((blue & 0xFF) / 8.225806451612904 + .5) & MAX_5BIT);

                // The low byte is written before the high byte.
                offset0[m++] = (byte) (color & 0xFF);
                offset0[m++] = (byte) ((color & 0xFF00) >> 8);
            }
        }
    }
}

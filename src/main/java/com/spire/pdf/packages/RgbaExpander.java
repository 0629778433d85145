/*
 * Converts one-byte-per-pixel gray tiles into four-byte pixels by copying each gray value into the
 * first three bytes and setting the fourth to 0xFF.
 */
package com.spire.pdf.packages;

public class RgbaExpander extends TileDecoder {
    public RgbaExpander(int width, int height, int rowBytes, PixelFormat sourceFormat, Rectangle region, PixelFormat targetFormat, int mode) {
        super(width, height, rowBytes, sourceFormat, region.Clone(), targetFormat, mode);
    }

    // expands each gray byte into an opaque four-byte pixel
    @Override
    public void decodeRow(byte[] source, int sourceOffset, int reserved, int width, int height, byte[] dest, int destOffset, int destStride) {
        for(int row = 0; row < height; ++row) {
            // Source rows advance by rowBytes and destination rows by destStride, so padding at
            // the end of a row is stepped over on either side.
            int sourceRow = sourceOffset + row * this.rowBytes;
            int target = destOffset + row * destStride;

            for(int column = 0; column < width; ++column) {
                byte value = source[column + sourceRow];
                dest[target++] = value;
                dest[target++] = value;
                dest[target++] = value;
                // (byte) -1 is 0xFF, the opaque value, so gray 0x40 becomes 40 40 40 FF.
                dest[target++] = -1;
            }
        }

    }
}

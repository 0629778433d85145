/*
 * Turns rows of three-byte pixels, read in blue, green, red order, into two-byte output pixels.
 * Each output pixel holds a weighted luminance byte followed by a constant 0xff byte, and rows are
 * read and written at their own strides.
 */
package com.spire.pdf.packages;

public class LuminanceConverter extends TileDecoder
{
    public LuminanceConverter(int width, int height, int originalRowBytes, PixelFormat in,
                              Rectangle bounds, PixelFormat out, int overallBitIndex)
    {
        super(width, height, originalRowBytes, in, bounds.Clone(), out, overallBitIndex);

    }

    @Override
    public void decodeRow(byte[] thisInputRowBytes, int rowOffset, int inputAvailableLength,
                         int totalWidth, int height, byte[] buffer, int bufferOffset,
                         int bufferStride)
    {
        // convert to luminance
        int inPos = rowOffset;
        int outPos = bufferOffset;

        for (int row = 0; row < height; row++)
        {
            // Each row's start is recomputed from the inherited rowBytes, so any padding after
            // totalWidth * 3 bytes is skipped rather than read as pixels.
            inPos = rowOffset + row * super.rowBytes;
            outPos = bufferOffset + row * bufferStride;

            for (int col = 0; col < totalWidth; col++)
            {
                byte blue = thisInputRowBytes[inPos++];
                byte green = thisInputRowBytes[inPos++];
                byte red = thisInputRowBytes[inPos++];

                // calculate perceived grayscale value
                int y = (int)
                        ((0.2126 * (red & 0xff)) + (0.7152 * (green & 0xff)) + (0.0722 * (blue & 0xff)));

                // The weighted sum is truncated, not rounded: pure red 255 gives 0.2126 * 255 =
                // 54.2, stored as 54.
                buffer[outPos++] = (byte) y;
                buffer[outPos++] = (byte) 0xff;
            }
        }
    }
}

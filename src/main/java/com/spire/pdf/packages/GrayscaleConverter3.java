/*
 * Tile decoder that turns three-byte pixels into one gray byte each. For output row y it reads
 * from srcIndex plus rowBytes·y, taking bytes in blue, green, red order, and writes readCount gray
 * bytes from dstIndex plus dstOffset·y, so dstOffset acts as the destination row stride.
 */
package com.spire.pdf.packages;

public class GrayscaleConverter3 extends TileDecoder
{
    public GrayscaleConverter3(int width, int height, int rowBytes, PixelFormat srcPixelFormat,
                               Rectangle srcUnits, PixelFormat dstPixelFormat, int tileRowCount)
    {
        super(width, height, rowBytes, srcPixelFormat, srcUnits.Clone(), dstPixelFormat, tileRowCount);
    }

    @Override
    public void decodeRow(byte[] srcPixels, int srcIndex, int srcY, int readCount,
                    int writeCount, byte[] dstPixels, int dstIndex, int dstOffset)
    {
        for (int y = 0; y < writeCount; ++y)
        {
            int srcIteratorIndex = srcIndex + rowBytes * y;
            for (int x = 0, dstIteratorIndex = (y * dstOffset) + dstIndex; x < readCount; )
            {
                int b = srcPixels[srcIteratorIndex++] & 0xFF;
                int g = srcPixels[srcIteratorIndex++] & 0xFF;
                int r = srcPixels[srcIteratorIndex++] & 0xFF;

                // Calculate luminance (Rec. 709 weights)
                double dGrayPixel = 0.2126 * r + 0.7152 * g + 0.0722 * b;

                // The weights sum to one, so the value stays within byte range, and the cast drops
                // the fraction: pure red 100, 0, 0 gives 21.26, stored as 21.
                dstPixels[dstIteratorIndex++] = (byte)(dGrayPixel);

                ++x;
            }
        }
    }
}

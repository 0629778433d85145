/*
 * Unpacks packed samples into int pixels, using bitsPerSample / 8 bytes per sample, so 4 bytes at
 * 32 bits.
 */
package com.spire.pdf.packages;

public class Rgb32Reader extends RasterDecoder {
    public final int bytesPerSample;

    public Rgb32Reader(int bitsPerSample, int padding, int sampleCount, Rectangle bounds)
    {
        super(bitsPerSample, padding, sampleCount, bounds.Clone());
        bytesPerSample = bitsPerSample / 8;
    }

    @Override
    public void unpackPixels(int[] dest, int[] destIndex, byte[] source, int sourceIndex, int actualBits, int count)
    {
        for (int i = 0; i < count; ++i)
        {
            // The fourth byte goes to the top 8 bits and the first three follow in order: bytes
            // 10, 20, 30, 40 give 0x280A141E. destIndex is a one-slot array, so the advanced write
            // position is returned to the caller.
            dest[destIndex[0]++] =
                    ((source[sourceIndex + 3] & 0xff) << 24) |
                    ((source[sourceIndex] & 0xff) << 16) |
                    ((source[sourceIndex + 1] & 0xff) << 8) |
                    (source[sourceIndex + 2] & 0xff);

            sourceIndex += bytesPerSample;
        }
    }
}

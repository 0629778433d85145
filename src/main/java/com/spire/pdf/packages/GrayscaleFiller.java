package com.spire.pdf.packages;

/**
 * A single-channel {@link MatrixFiller} whose channel is replicated into
 * each color channel of the output sample.
 */
public class GrayscaleFiller extends MatrixFiller {

    @Override
    public int getChannelCount()
    {
        return 1;
    }

    /**
     * Builds an opaque 32-bit ARGB sample from the single intensity channel.
     */
    @Override
    public int computeValue(int[][][] workingBuffer, int x, int y, ImageContext context)
    {
        int v = workingBuffer[0][y][x] & 0xff;
        return 0xff000000 | ((v & 0xff) << 16) | ((v & 0xff) << 8) | ((v & 0xff) << 0);
    }
}

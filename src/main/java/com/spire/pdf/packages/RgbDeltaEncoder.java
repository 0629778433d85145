/*
 * Packs each RGB pixel into three bytes at 24 bits per pixel. Each byte holds the difference from
 * the same channel of the previous pixel, and the inherited fields tag2, tag4 and tag3 carry the
 * last red, green and blue. After each chunk, resetTags receives the chunk's pixel count.
 */
package com.spire.pdf.packages;

public class RgbDeltaEncoder extends CodedBlockBase {
    public RgbDeltaEncoder(int width, int height) {
        super(width, height, 24);
    }

    @Override
    public void unpackChunk(int[] src, int offset, int count) {
        int sampleCount = 0;
        while (sampleCount < count) {
            // Bits 16 to 23 hold red, 8 to 15 green and 0 to 7 blue; the masks drop any higher
            // bits.
            int rgb = src[offset++];
            byte r = (byte) ((rgb >> 16) & 255);
            byte g = (byte) ((rgb >> 8) & 255);
            byte b = (byte) ((rgb) & 255);

            // Each channel is stored as the difference from the previous pixel.
            buffer[byteOffset] = (byte) ((r & 255) - (tag2 & 255));
            buffer[byteOffset + 1] = (byte) ((g & 255) - (tag4 & 255));
            buffer[byteOffset + 2] = (byte) ((b & 255) - (tag3 & 255));

            byteOffset += 3;
            sampleCount++;

            // The current channels become the predictors for the next pixel; for example, a red of
            // 200 followed by a red of 10 is stored as (10 - 200) & 255 = 66.
            tag2 = r;
            tag4 = g;
            tag3 = b;
        }
        resetTags(count);
    }
}

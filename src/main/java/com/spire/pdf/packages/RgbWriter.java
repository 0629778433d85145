package com.spire.pdf.packages;

/**
 * Writes TIFF pixels of three 8-bit samples: the red, green and blue of each ARGB pixel, in turn.
 */
public class RgbWriter extends BitPacker {
    public RgbWriter(int width, int height, int scanlineStride) {
        super(width, height, scanlineStride, 24);
    }

    @Override
    public void unpackChunk(int[] pixels, int offset, int count) {
        for (int i = 0; i < count; i++) {
            int rgb = pixels[offset++];
            buffer[byteOffset] = (byte) ((rgb >> 16) & 255);
            buffer[byteOffset + 1] = (byte) ((rgb >> 8) & 255);
            buffer[byteOffset + 2] = (byte) (rgb & 255);
            byteOffset += 3;
        }
    }
}

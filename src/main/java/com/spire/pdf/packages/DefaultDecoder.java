package com.spire.pdf.packages;

/**
 * Reads TIFF pixels of a kind no other decoder reads as grey: the first byte of each pixel, or
 * for pixels narrower than a byte the pixel's bits stretched to 0..255, gives the grey level.
 */
public class DefaultDecoder extends RasterDecoder {
    public DefaultDecoder(int bitsPerPixel, int width, int height, Rectangle bounds) {
        super(bitsPerPixel, width, height, bounds.Clone());
    }

    @Override
    public void unpackPixels(int[] dest, int[] destIndex, byte[] source, int sourceIndex, int bitOffset, int count) {
        for (int i = 0; i < count; ++i) {
            int grey;
            if (bitsPerPixel >= 8) {
                grey = source[sourceIndex] & 0xff;
                sourceIndex += stride;
            } else {
                int max = (1 << bitsPerPixel) - 1;
                int shift = 8 - bitOffset - bitsPerPixel;
                grey = ((source[sourceIndex] & 0xff) >> shift & max) * 255 / max;
                bitOffset += bitsPerPixel;
                if (bitOffset >= 8) {
                    bitOffset -= 8;
                    sourceIndex++;
                }
            }
            dest[destIndex[0]++] = 0xff000000 | grey << 16 | grey << 8 | grey;
        }
    }
}

package com.spire.pdf.packages;

/**
 * Decodes pixels of one 16-bit sample each, low byte first as the differencing decoder reads
 * them, through a table that holds the colour of every sample value.
 */
public class Bit16TableDecoder extends RasterDecoder {
    private final int[][] table;

    public Bit16TableDecoder(int bitsPerPixel, int width, int height, int[][] table, Rectangle region) {
        super(bitsPerPixel, width, height, region.Clone());
        this.table = table;
    }

    @Override
    public void unpackPixels(int[] pixels, int[] pixelIndex, byte[] data, int offset, int bitOffset, int count) {
        for (int i = 0; i < count; i++) {
            int sample = (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8;
            pixels[pixelIndex[0]++] = table[sample][0];
            offset += 2;
        }
    }
}

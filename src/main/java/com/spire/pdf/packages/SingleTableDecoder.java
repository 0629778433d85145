package com.spire.pdf.packages;

/**
 * Reads TIFF pixels of one sample of 1, 2, 4 or 8 bits stored with horizontal differencing
 * (predictor 2): each sample is added to the one before it in the row, modulo the sample range,
 * and the sum is looked up in the colour table (grey levels or palette colours).
 */
public class SingleTableDecoder extends RasterDecoder {
    private final int[] table;
    private final int mask;
    private int sum;

    public SingleTableDecoder(int bitsPerPixel, int width, int height, int[] table, Rectangle region) {
        super(bitsPerPixel, width, height, region.Clone());
        this.table = table;
        this.mask = (1 << bitsPerPixel) - 1;
    }

    @Override
    public void reset() {
        this.sum = 0;
    }

    @Override
    public void unpackPixels(int[] pixels, int[] pixelIndex, byte[] data, int offset, int bitOffset, int count) {
        long bit = (long) offset * 8 + bitOffset;
        for (int i = 0; i < count; i++, bit += bitsPerPixel) {
            this.sum = (this.sum + sampleAt(data, bit)) & this.mask;
            pixels[pixelIndex[0]++] = this.table[this.sum];
        }
    }

    @Override
    public void skipPixels(byte[] data, int offset, int bitOffset, int count) {
        long bit = (long) offset * 8 + bitOffset;
        for (int i = 0; i < count; i++, bit += bitsPerPixel) {
            this.sum = (this.sum + sampleAt(data, bit)) & this.mask;
        }
    }

    private int sampleAt(byte[] data, long bit) {
        int b = data[(int) (bit >>> 3)] & 0xff;
        int shift = 8 - (int) (bit & 7) - bitsPerPixel;
        return (b >>> shift) & this.mask;
    }
}

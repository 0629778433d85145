package com.spire.pdf.packages;

/**
 * Reads the samples of a TIFF pixel stored with horizontal differencing (predictor 2): each
 * sample is the difference from the same sample of the pixel before it in the row, so the sum,
 * kept within the sample's bits, is the value; the first pixel of a row is stored as it is. Each
 * value is then scaled to 8 bits.
 */
public class IntColorMapper extends ColorMapper {
    private int[] previous;

    public IntColorMapper(int[] bitDepths, double[] scales) {
        super(bitDepths, scales);
    }

    @Override
    public void reset() {
        super.reset();
        previous = null;
    }

    @Override
    public byte[] readPixel(byte[] data, int[] position) {
        return toBytes(readSamples(data, position));
    }

    @Override
    protected int[] readSamples(byte[] data, int[] position) {
        int[] samples = super.readSamples(data, position);
        if (previous != null) {
            for (int s = 0; s < samples.length; s++) {
                int mask = (1 << (bitDepths[s] & 0xffff)) - 1;
                samples[s] = (samples[s] + previous[s]) & mask;
            }
        }
        previous = samples;
        return samples;
    }
}

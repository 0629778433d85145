package com.spire.pdf.packages;

/**
 * Reads the samples of a TIFF pixel as they are stored (no predictor) and scales each to 8 bits.
 */
public class ScaledColorMapper extends ColorMapper {

    public ScaledColorMapper(int[] bitDepths, double[] scales) {
        super(bitDepths, scales);
    }

    @Override
    public byte[] readPixel(byte[] data, int[] position) {
        return toBytes(readSamples(data, position));
    }
}

package com.spire.pdf.packages;

/**
 * Passes ARGB pixels on as RGB samples: three bytes a pixel, red, green and blue.
 */
public class RgbColorConverter extends PredictionEncoder {
    public RgbColorConverter(ColorSpace2 sink) {
        next = sink;
        pixelFormat = PixelFormat.createRgb888Variant2();
    }

    @Override
    public void predict(int[] input, byte[] output) {
        int outputIndex = 0;
        for (int pixel : input) {
            output[outputIndex++] = (byte) ((pixel >> 16) & 255);
            output[outputIndex++] = (byte) ((pixel >> 8) & 255);
            output[outputIndex++] = (byte) (pixel & 255);
        }
    }
}

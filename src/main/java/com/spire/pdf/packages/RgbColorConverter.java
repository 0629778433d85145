package com.spire.pdf.packages;

/**
 * Passes ARGB pixels on as the YCbCr samples of colour type 1: three bytes a pixel, Y, Cb and Cr
 * (JFIF 1.02, section 7), which the encoder writes as the JFIF components 1, 2 and 3.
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
            int r = (pixel >> 16) & 255, g = (pixel >> 8) & 255, b = pixel & 255;
            output[outputIndex++] = clamp(0.299 * r + 0.587 * g + 0.114 * b);
            output[outputIndex++] = clamp(-0.1687 * r - 0.3313 * g + 0.5 * b + 128);
            output[outputIndex++] = clamp(0.5 * r - 0.4187 * g - 0.0813 * b + 128);
        }
    }

    private static byte clamp(double value) {
        return (byte) Math.max(0, Math.min(255, Math.round(value)));
    }
}

/*
 * Tile decoder stage that turns interleaved 8-bit RGB samples into CMYK by inverting each channel
 * and then pulling out the black component the channels share.
 */
package com.spire.pdf.packages;

public class ColorBlendTransform extends TileDecoder {
    public ColorBlendTransform(int width, int height, int components, PixelFormat inputFormat, Rectangle sourceRect, PixelFormat outputFormat, int numDisplayComps) {
        super(width, height, components, inputFormat, sourceRect.Clone(), outputFormat, numDisplayComps);
    }

    // Converts 3-byte RGB pixels to 4-byte CMYK pixels.
    @Override // com.spire.pdf.packages.TileDecoder
    public void decodeRow(byte[] input, int inputOffset, int srcStride, int imgStride, int imgWidth, byte[] result, int resultOffset, int resultStride) {
        this.sourceFormat.getChannelCount();
        // The outer loop runs imgWidth times, once per row. Row y starts at rowBytes * y in the
        // input and at resultStride * y in the output, and the inner loop covers imgStride pixels.
        for (int y = 0; y < imgWidth; y++) {
            int inputPos = inputOffset + (this.rowBytes * y);
            int resultPos = resultOffset + (y * resultStride);
            for (int x = 0; x < imgStride; x++) {
                double c = 1.0d - ((input[inputPos] & 255) / 255.0d);
                int inputPos2 = inputPos + 1;
                double m = 1.0d - ((input[inputPos2] & 255) / 255.0d);
                double yc = 1.0d - ((input[inputPos2 + 1] & 255) / 255.0d);
                // k is the smallest inverted channel, capped at 1, which is the grey level common
                // to all three.
                double k = PdfMath.minDouble(PdfMath.minDouble(PdfMath.minDouble(1.0d, c), m), yc);
                // When the pixel is black to within 0.001, the division below would be by nearly
                // zero, so the colour channels are zeroed and only k carries the value.
                if (PdfMath.absDouble(k - 1.0d) < 0.001d) {
                    c = 0.0d;
                    m = 0.0d;
                    yc = 0.0d;
                } else {
                    // For example, RGB (51,51,51) gives c=m=yc=k=0.8, which becomes CMYK
                    // (0,0,0,204). RGB (255,128,0) gives k=0 and CMYK (0,127,255,0).
                    c = (c - k) / (1.0d - k);
                    m = (m - k) / (1.0d - k);
                    yc = (yc - k) / (1.0d - k);
                }
                double k2 = k * 255.0d;
                double yc2 = yc * 255.0d;
                double m2 = m * 255.0d;
                int i = resultPos + 1;
                // Each channel is clamped to 0..255 before the byte cast, so 255 is stored as the
                // byte 0xFF.
                result[resultPos] = (byte) PdfMath.maxDouble(0.0d, PdfMath.minDouble(255.0d, c * 255.0d));
                int i2 = i + 1;
                result[i] = (byte) PdfMath.maxDouble(0.0d, PdfMath.minDouble(255.0d, m2));
                int i3 = i2 + 1;
                result[i2] = (byte) PdfMath.maxDouble(0.0d, PdfMath.minDouble(255.0d, yc2));
                resultPos = i3 + 1;
                result[i3] = (byte) PdfMath.maxDouble(0.0d, PdfMath.minDouble(255.0d, k2));
                // The input advances 3 bytes per pixel while the output advances 4.
                inputPos = inputPos2 + 2;
            }
        }
    }
}

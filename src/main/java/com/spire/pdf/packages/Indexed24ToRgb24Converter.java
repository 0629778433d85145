/*
 * Turns each three-byte source pixel into three destination bytes in blue, green, red order, each
 * worked out from all three source bytes by YCbCrConverter; source rows start rowBytes apart and
 * destination rows dstStride apart.
 */
package com.spire.pdf.packages;

/**
 * Converts 24-bit YCbCr pixels to 24-bit BGR pixels.
 */
public class Indexed24ToRgb24Converter extends TileDecoder {

    public Indexed24ToRgb24Converter(int width, int height, int rowBytes, PixelFormat sourceFormat, Rectangle region,
            PixelFormat targetFormat, int targetStride) {
        super(width, height, rowBytes, sourceFormat, region.Clone(), targetFormat, targetStride);
    }

    @Override
    public void decodeRow(byte[] src, int srcOffset, int srcStride, int width, int rows, byte[] dst,
            int dstOffset, int dstStride) {
        for (int y = 0; y < rows; y++) {
            int s = srcOffset + this.rowBytes * y;
            int d = dstOffset + dstStride * y;
            for (int x = 0; x < width; x++) {
                byte luma = src[s];
                byte cb = src[s + 1];
                byte cr = src[s + 2];
                s += 3;
                // Blue is written first: a pixel that works out to red 200, green 100 and blue 50
                // is stored as 50, 100, 200.
                dst[d++] = YCbCrConverter.toBlue(luma, cb, cr);
                dst[d++] = YCbCrConverter.toGreen(luma, cb, cr);
                dst[d++] = YCbCrConverter.toRed(luma, cb, cr);
            }
        }
    }
}

/*
 * Each row copies every grey byte across and follows it with 0xFF, so the destination row holds
 * two bytes for each source byte.
 */
package com.spire.pdf.packages;

/**
 * Converts 8-bit grey pixels to 16-bit grey-and-alpha ones: the grey, then an opaque alpha.
 */
public class Gray16ToRgbConverter extends TileDecoder {

    public Gray16ToRgbConverter(int width, int height, int rowBytes, PixelFormat sourceFormat, Rectangle region,
            PixelFormat targetFormat, int targetStride) {
        super(width, height, rowBytes, sourceFormat, region.Clone(), targetFormat, targetStride);
    }

    @Override
    public void decodeRow(byte[] src, int srcOffset, int srcStride, int width, int height, byte[] dst,
            int dstOffset, int dstStride) {
        for (int y = 0; y < height; y++) {
            // Source rows are stepped by the decoder's rowBytes, destination rows by dstStride, so
            // either side may carry padding.
            int s = srcOffset + this.rowBytes * y;
            int d = dstOffset + dstStride * y;
            for (int x = 0; x < width; x++) {
                dst[d++] = src[s++];
                dst[d++] = (byte) 0xFF;
            }
        }
    }
}

/*
 * Converts rows of one-byte source samples into four-byte destination pixels, in a TileDecoder
 * subclass whose constructor passes every setting to the base class. For each pixel it derives
 * cyan, magenta and yellow as one minus the sample fraction. It takes black as their minimum,
 * capped at 1, and rescales the three colour parts by the share left after black. The four results
 * are clamped to 0..255 and stored. Source rows are found through the inherited rowBytes and
 * destination rows through dstStride.
 */
package com.spire.pdf.packages;

public class CmykToRgbConverter extends TileDecoder {
    public CmykToRgbConverter(final int width, final int height, final int depth, final PixelFormat sourceFormat, final Rectangle bounds, final PixelFormat targetFormat, final int options) {
        super(width, height, depth, sourceFormat, bounds.Clone(), targetFormat, options);
    }

    @Override
    public void decodeRow(final byte[] src, final int srcOffset, int srcStride, final int width, int height, final byte[] dst, int dstOffset, int dstStride) {
        for (int row = 0; row < height; ++row) {
            // Source rows are rowBytes apart, counted from srcOffset; column then moves one byte
            // per pixel.
            final int rowStart = srcOffset + this.rowBytes * row;
            int column = 0;
            // Destination rows start dstStride apart and each pixel takes four bytes, so dstStride
            // must be at least 4 × width.
            int out = dstOffset + row * dstStride;
            for (int pixel = 0; pixel < width; ++pixel) {
                final byte b = src[column + rowStart];
                ++column;
                final double c = 1.0 - (b & 0xFF) / 255.0;
                final double m = 1.0 - (b & 0xFF) / 255.0;
                final double y = 1.0 - (b & 0xFF) / 255.0;
                final double k = PdfMath.minDouble(PdfMath.minDouble(PdfMath.minDouble(1.0, m), y), c);
                double cScaled;
                double mScaled;
                double yScaled;
                // When black is within 0.001 of 1, dividing by 1 - k would blow up, so the three
                // colour parts are set to zero instead.
                if (PdfMath.absDouble(k - 1.0) >= 0.001) {
                    cScaled = (c - k) / (1.0 - k);
                    mScaled = (m - k) / (1.0 - k);
                    yScaled = (y - k) / (1.0 - k);
                } else {
                    cScaled = 0.0;
                    mScaled = 0.0;
                    yScaled = 0.0;
                }
                // The clamp keeps each value in 0..255 before the double-to-byte narrowing, so
                // 204.0 becomes the byte 0xCC (read back as -52 when signed). Bytes go out in the
                // order m, y, c, k. For example, sample 51 gives c = m = y = 0.8 and k = 0.8, so
                // the first three bytes are 0 and the fourth is 204.
                dst[out++] = (byte) PdfMath.maxDouble(0.0, PdfMath.minDouble(255.0, mScaled * 255.0));
                dst[out++] = (byte) PdfMath.maxDouble(0.0, PdfMath.minDouble(255.0, yScaled * 255.0));
                dst[out++] = (byte) PdfMath.maxDouble(0.0, PdfMath.minDouble(255.0, cScaled * 255.0));
                dst[out++] = (byte) PdfMath.maxDouble(0.0, PdfMath.minDouble(255.0, k * 255.0));
            }
        }
    }
}

/*
 * Converts rows of 4-byte source pixels into 4-byte destination pixels. The first three source
 * bytes are inverted into fractions and the smallest of them becomes k. The outputs are those
 * three fractions with k removed and rescaled, followed by k itself.
 */
package com.spire.pdf.packages;

public class Cmyk8ToRgb8Transform extends TileDecoder
{
    public Cmyk8ToRgb8Transform(int imageHeight, int imageWidth, int bitsPerComponent, PixelFormat sourceFormat, Rectangle sourceRect, PixelFormat destinationFormat, int rowStride)
    {
        super(imageHeight, imageWidth, bitsPerComponent, sourceFormat, sourceRect.Clone(), destinationFormat, rowStride);
    }

	@Override
	public void decodeRow(byte[] sourceData, int sourceOffset, int sourceScanWidth, int destinationWidth,
			int destinationHeight, byte[] destinationData, int destinationOffset, int destinationScanWidth) {
        sourceFormat.getChannelCount();
        int sourceIndex = 0;
        int destinationIndex = 0;
        for (int y = 0; y < destinationHeight; ++y) {
            // Each source row starts rowBytes bytes after the previous one, while destination rows
            // advance by destinationScanWidth.
            sourceIndex = sourceOffset + rowBytes * y;
            destinationIndex = destinationOffset + y * destinationScanWidth;
            for (int x = 0; x < destinationWidth; ++x) {
                int cyan = sourceData[sourceIndex++];
                int magenta = sourceData[sourceIndex++];
                int yellow = sourceData[sourceIndex++];
                // the fourth source byte is skipped
                sourceIndex++;
                // Masking with 0xFF undoes Java's signed bytes, so each fraction lies in 0..1: a
                // source byte of 0 gives 1.0 and 255 gives 0.0.
                double cyanFloat = 1.0 - (double)(cyan & 0xFF) / 255.0;
                double magentaFloat = 1.0 - (double)(magenta & 0xFF) / 255.0;
                double yellowFloat = 1.0 - (double)(yellow & 0xFF) / 255.0;
                double k = MathUtil.min(MathUtil.min(MathUtil.min(1.0, cyanFloat), magentaFloat), yellowFloat);
                // When k is within 0.001 of 1, the divisor 1 - k is almost zero, so the three
                // outputs are forced to 0. Source (0,0,0) therefore becomes (0,0,0,255), while
                // (0,255,255) gives k = 0 and becomes (255,0,0,0).
                double rFloat = MathUtil.abs(k - 1.0) < 0.001 ? 0.0 : (cyanFloat - k) / (1.0 - k);
                double gFloat = MathUtil.abs(k - 1.0) < 0.001 ? 0.0 : (magentaFloat - k) / (1.0 - k);
                double bFloat = MathUtil.abs(k - 1.0) < 0.001 ? 0.0 : (yellowFloat - k) / (1.0 - k);
                // Clamping to 0..255 before the casts keeps rounding error from wrapping a value
                // around when it is narrowed to a byte.
                destinationData[destinationIndex++] = (byte)(int)MathUtil.max(0.0, MathUtil.min(255.0, rFloat * 255.0));
                destinationData[destinationIndex++] = (byte)(int)MathUtil.max(0.0, MathUtil.min(255.0, gFloat * 255.0));
                destinationData[destinationIndex++] = (byte)(int)MathUtil.max(0.0, MathUtil.min(255.0, bFloat * 255.0));
                destinationData[destinationIndex++] = (byte)(int)MathUtil.max(0.0, MathUtil.min(255.0, 255.0 * k));
            }
        }
	}
}

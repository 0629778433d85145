/*
 * A TileDecoder that turns rows of four-byte YCbCrK pixels into four-byte output pixels with fixed
 * conversion coefficients, inverting each colour result.
 */
package com.spire.pdf.packages;

public class YuvRgbDecoder extends TileDecoder {
	public YuvRgbDecoder(int sourceFormat, int width, int height, PixelFormat sourcePixelFormat, Rectangle sourceRow,
			PixelFormat targetPixelFormat, int targetFormat) {
		super(sourceFormat, width, height, sourcePixelFormat, sourceRow.Clone(), targetPixelFormat, targetFormat);
	}

	// Converts YCbCrK samples to inverted, clamped components; the fourth byte is copied unchanged.
	@Override
	public void decodeRow(byte[] source, int sourceOffset, int sourceLength, int width, int height, byte[] target,
			int targetOffset, int targetStride) {
		this.sourceFormat.getChannelCount();
		int y = 0;
		while (y < height) {
			// Source rows advance by the base class's rowBytes while target rows advance by
			// targetStride, so the two layouts may have different row padding.
			int sourceRowOffset = sourceOffset + (this.rowBytes * y);
			int x = 0;
			int targetPixelOffset = targetOffset + (y * targetStride);
			while (x < width) {
				byte y0 = source[sourceRowOffset];
				sourceRowOffset++;
				byte cb = source[sourceRowOffset];
				sourceRowOffset++;
				byte cr = source[sourceRowOffset];
				sourceRowOffset++;
				byte a = source[sourceRowOffset];
				sourceRowOffset++;
				// The offset folds the 128 chroma bias into one constant, 1.402 * 128 = 179.456,
				// so Y 128 with Cr 128 gives 128, stored as 255 - 128 = 127.
				target[targetPixelOffset] = (byte) (int) PdfMath.maxDouble(0.0,
						PdfMath.minDouble(255.0, 255.0 - ((y0 & 255) + (cr & 255) * 1.402 - 179.456)));
				targetPixelOffset++;
				// 135.45984 equals (0.34414 + 0.71414) * 128, cancelling the bias on both chroma
				// terms.
				target[targetPixelOffset] = (byte) (int) PdfMath.maxDouble(0.0,
						PdfMath.minDouble(255.0, 255.0 - ((y0 & 255) - 0.34414 * (cb & 255) - 0.71414 * (cr & 255) + 135.45984)));
				targetPixelOffset++;
				// 226.816 equals 1.772 * 128; clamping to 0..255 before the cast keeps
				// out-of-range results from wrapping in the byte.
				target[targetPixelOffset] = (byte) (int) PdfMath.maxDouble(0.0,
						PdfMath.minDouble(255.0, 255.0 - ((y0 & 255) + 1.7718 * (cb & 255) - 226.816)));
				targetPixelOffset++;
				target[targetPixelOffset] = a;
				targetPixelOffset++;
				x++;
			}
			y++;
		}
	}
}

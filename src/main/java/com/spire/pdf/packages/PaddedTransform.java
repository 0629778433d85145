/*
 * A row decoder that widens one-byte samples into three-byte pixels by writing two fixed bytes
 * after each sample.
 */
package com.spire.pdf.packages;

public class PaddedTransform extends TileDecoder {
	public PaddedTransform(int width, int height, int bitsPerPixel, PixelFormat sourceFormat, Rectangle bounds,
			PixelFormat targetFormat, int stride) {
		super(width, height, bitsPerPixel, sourceFormat, bounds.Clone(), targetFormat, stride);
	}

	@Override
	public void decodeRow(byte[] source, int sourceOffset, int sourceLength, int x, int y, byte[] target,
			int targetOffset, int targetLength) {
		int sourceIndex = 0;
		int targetIndex = 0;

		// Each source byte is followed by two bytes of -128
		while (sourceIndex < source.length) {
			// Reads the whole source array and fills target from index 0, so target needs 3 *
			// source.length bytes. Source {10, 20} gives {10, -128, -128, 20, -128, -128}.
			target[targetIndex++] = source[sourceIndex];
			target[targetIndex++] = -128;
			target[targetIndex++] = -128;
			sourceIndex++;
		}

	}
}

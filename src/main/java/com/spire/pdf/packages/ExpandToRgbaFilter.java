/*
 * Expands one sampled byte per pixel into four output bytes: the byte is copied into the first
 * three channels and the fourth is set to 0xFF.
 */
package com.spire.pdf.packages;

public class ExpandToRgbaFilter extends  TileDecoder{

				public ExpandToRgbaFilter(int width, int height, int rowBytes, PixelFormat converter, Rectangle subRect, PixelFormat fmt,
						int dstRowBytes)  {
		super(width, height, rowBytes, converter,
				subRect.Clone(), fmt, dstRowBytes);
	}

	

	@Override
	public void decodeRow(byte[] plane, int subOffset,
			int subStride, int width, int y, byte[] outPlane, int baseOffset,
			int outStride) {
		// y serves as the row count, and each source row starts at rowBytes * row + subOffset.
		for (int row = 0; row < y; ++row) {
			int rowOffset = rowBytes * row + subOffset;
			int wbase = outStride * row + baseOffset;
			for (int i = 0; i < width; ++i) {
				byte pix = plane[rowOffset];
				outPlane[wbase++] = pix;
				outPlane[wbase++] = pix;
				outPlane[wbase++] = pix;
				// The source advances two bytes per pixel, so bytes at 0, 2 and 4 become three
				// pixels, or 12 output bytes.
				rowOffset += 2;
				outPlane[wbase++] = (byte) 0xFF;
			}
		}
	}
}

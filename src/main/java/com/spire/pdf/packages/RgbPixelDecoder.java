/*
 * Uses the base constructor unchanged and overrides only toPixels, packing byte triples into int
 * pixels.
 */
package com.spire.pdf.packages;

/**
 * Decodes packed 8-bit r,g,b samples into opaque ARGB pixels.
 */
public class RgbPixelDecoder extends PixelDecoderBase {

	public RgbPixelDecoder(RowSink rowSink, ImageParams params) {
		super(rowSink, params);
	}

	@Override
	public int[] toPixels(byte[] imageData) {

		// Input length must be a multiple of three, since each pass consumes three bytes: 0x10,
		// 0x20, 0x30 becomes 0xff102030.
		int[] pixels = new int[imageData.length / 3];
		for (int i = 0, k = 0; i < imageData.length; k++) {
			int r = (imageData[i++] & 0xff) << 16;
			int g = (imageData[i++] & 0xff) << 8;
			int b = imageData[i++] & 0xff;
			pixels[k] = 0xff000000 | r | g | b;
		}
		return pixels;
	}
}

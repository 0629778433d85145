/*
 * Serves as the base for per-pixel image fillers. fillMatrix walks every pixel within the
 * context's dimensions, asks the subclass's computeValue for that pixel's sample, and writes the
 * sample into the image's data buffer.
 */
package com.spire.pdf.packages;

public abstract class MatrixFiller {

	// Decodes an embedded string: characters are XORed with 124 and 118 alternately, starting from the end.
	public static String decodeString(Object encoded) {
		int length = ((String) encoded).length();
		char[] chars = new char[length];
		for (int i = length - 1; i >= 0;) {
			chars[i] = (char) (((String) encoded).charAt(i) ^ 124);
			if (--i < 0)
				break;
			chars[i] = (char) (((String) encoded).charAt(i) ^ 118);
			i--;
		}
		return new String(chars);
	}

	public void init() {
	}

	public abstract int getChannelCount();

	public final void fillMatrix(int[][][] pxM, Image img, ImageContext context) {
		RasterBuffer data = img.getRaster().getDataBuffer();
		ImageDimensions dim = context.dimensions;
		int w = dim.width;
		int h = dim.height;
		// Samples are stored row-major with no padding, so pixel (x, y) lands at y*w + x; in an
		// image 4 pixels wide, pixel (1, 2) is index 9.
		for (int y = 0, stride = 0; y < h; y++, stride += w) {
			for (int x = 0, idx = stride; x < w; x++, idx++) {
				int value = computeValue(pxM, x, y, context);
				data.setSampleAt(idx, value);
			}
		}
	}

	public abstract int computeValue(int[][][] pxM, int x, int y,
			ImageContext ctx);
}

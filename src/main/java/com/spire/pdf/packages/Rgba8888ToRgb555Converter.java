/*
 * Converts rows of 4-byte red, green, blue, alpha source pixels into 2-byte 5-5-5 pixels. Each
 * colour is scaled by alpha and reduced to 0..31 with rounding. The three values are packed with
 * red highest and stored low byte first.
 */
package com.spire.pdf.packages;

public class Rgba8888ToRgb555Converter extends TileDecoder {
	private final static int BYTES_PER_PIXEL = 4;
	private final static int MASK_5_BITS = 0x1F;

	public Rgba8888ToRgb555Converter(int imageHeight, int imageWidth, int bitsPerComponent, PixelFormat sourceFormat,
			Rectangle sourceRect, PixelFormat destinationFormat, int rowStride) {
		super(imageHeight, imageWidth, bitsPerComponent, sourceFormat, sourceRect.Clone(), destinationFormat, rowStride);
	}

	@Override
	public void decodeRow(byte[] sourceData, int sourceOffset, int sourceScanWidth, int destinationWidth,
			int destinationHeight, byte[] destinationData, int destinationOffset, int destinationScanWidth) {
		int alphaIndex = 0;
		int redIndex = 0;
		int greenIndex = 0;
		int blueIndex = 0;

		for (int y = 0; y < destinationHeight; y++) {
			int offset = sourceOffset + rowBytes * y;
			int destinationIndex = destinationOffset + y * destinationScanWidth;
			for (int x = 0; x < destinationWidth; x++) {
				redIndex = offset + x * BYTES_PER_PIXEL;
				greenIndex = redIndex + 1;
				blueIndex = greenIndex + 1;
				alphaIndex = blueIndex + 1;

				int r = sourceData[redIndex] & 0xFF;
				int g = sourceData[greenIndex] & 0xFF;
				int b = sourceData[blueIndex] & 0xFF;
				// a holds transparency (1 - alpha/255), so the factor 1 - a below scales each
				// channel by alpha/255, and (1.0 - (1.0 - r / 255.0)) is simply r / 255; an alpha
				// of 0 therefore yields 0 for every channel.
				double a = 1.0 - (sourceData[alphaIndex] & 0xFF) / 255.0;

				// 8.225806451612904 is 255 / 31, scaling 8 bits down to 5
				byte tempR = (byte) (int) MathUtil.max(0.0, MathUtil.min(255.0, (1.0 - (1.0 - r / 255.0)) * 255.0 * (1.0 - a)));
				// Adding 0.5 before truncation rounds to the nearest level: 255 becomes 31, and
				// 128 becomes 16 because 128 / 8.2258 is about 15.56.
				int transformedRedF = (int) ((tempR & 0xFF) / 8.225806451612904 + 0.5);

				byte tempGreen = (byte) (int) MathUtil.max(0.0, MathUtil.min(255.0, (1.0 - (1.0 - g / 255.0)) * 255.0 * (1.0 - a)));
				int transformedGreenF = (int) ((tempGreen & 0xFF) / 8.225806451612904 + 0.5);

				byte tempBlue = (byte) (int) MathUtil.max(0.0, MathUtil.min(255.0, (1.0 - (1.0 - b / 255.0)) * 255.0 * (1.0 - a)));
				int transformedBlueF = (int) ((tempBlue & 0xFF) / 8.225806451612904 + 0.5);

				// Red fills bits 10-14, green bits 5-9 and blue bits 0-4, and bit 15 stays 0.
				// Opaque pure red (255,0,0,255) packs to 0x7C00 and is written as 0x00 then 0x7C.
				int tempResult = (transformedRedF & MASK_5_BITS) << 5 * 2;
				tempResult |= (transformedGreenF & MASK_5_BITS) << 5;
				tempResult |= transformedBlueF & MASK_5_BITS;

				destinationData[destinationIndex++] = (byte) (tempResult & 0xFF);
				// shift out the first byte:
				destinationData[destinationIndex++] = (byte) ((tempResult & 0xFF00) >> 8);
			}
		}

	}

}

package com.spire.pdf.packages;

public abstract class BitmapCodecBase extends BaseRasterCodec implements RasterDecoder {
	public BitmapCodecBase(RasterImage image, BlockLayout layout) {
		super(image, layout);
	}

	public abstract void decodeRows(int[] pixelValues, byte[] output);

	@Override
	public BitmapData buildResult(boolean decodeOnly) {
		validateFormat();
		byte[] buffer = new byte[rowCount * bytesPerPixel];
		if (!decodeOnly) {
			if (getSourceFormat() == getTargetFormat()) {
				copyRaw(buffer);
			} else {
				int[] pixelRow = getPixelReader().readPixels(width, height, nestingDepth, bytesPerPixel, null,
						0, nestingDepth);
				decodeRows(pixelRow, buffer);
			}
		}
		BitmapData bitmapData = new BitmapData(nestingDepth, bytesPerPixel, getTargetFormat(),
				rowCount, 0, buffer);
		return bitmapData;
	}

	public void validateFormat() {
		int format = getTargetFormat();
		if (format == 0x101004 && getSourceFormat() != 0x101004 && isSpecialColorMode(getColorMode())) {
			throw new ArgumentException(FormatErrorStrings.decode(""));
		}
		if (getColorMode() == 4) {
			throw new ArgumentException(StringDecoder16.decode(""));
		}
		switch (format) {
		case 0x20000:
		case 0x200000:
		case 0x40000:
		case 0:
		case 0x100000:
		case 0x10000:
		case 15:
		case 0x80000:
			throw new ArgumentException(FormatErrorStrings.decode(""));
		default:
			break;
		}
	}

	public abstract void copyRaw(byte[] buffer);
}

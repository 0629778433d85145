package com.spire.pdf.packages;

public abstract class BitmapCodecBase extends BaseRasterCodec implements BitmapLocker {
	/**
	 * How the pixels are locked: bit 1 for reading them, bit 2 for writing them back, 4 for a
	 * buffer the caller gives; reading and writing unless a subclass sets another.
	 */
	protected int colorMode = 3;

	public BitmapCodecBase(RasterImage image, BlockLayout layout) {
		super(image, layout);
	}

	public BitmapCodecBase(Image2 image, BlockLayout layout) {
		super(image, layout);
	}

	public abstract void decodeRows(int[] pixelValues, byte[] output);

	@Override
	public BlockOptions buildResult(boolean decodeOnly) {
		validateFormat();
		byte[] buffer = new byte[rowCount * height];
		if (!decodeOnly) {
			if (getSourceFormat() == getTargetFormat()) {
				copyRaw(buffer);
			} else {
				int[] pixelRow = getImage().getRGB(originX, originY, width, height, null,
						0, width);
				decodeRows(pixelRow, buffer);
			}
		}
		LongWrapper scan0 = BufferAccess.allocate(buffer.length);
		BufferAccess.writeBytes(buffer, 0, scan0, buffer.length);
		BlockOptions bitmapData = new BlockOptions(width, height, rowCount, getTargetFormat(), scan0);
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

	public int getColorMode() {
		return colorMode;
	}

	/** Whether the lock mode reads the pixels, which a conversion to 16-bit grey cannot give. */
	public static boolean isSpecialColorMode(int mode) {
		return (mode & 1) != 0;
	}

	public abstract void copyRaw(byte[] buffer);
}

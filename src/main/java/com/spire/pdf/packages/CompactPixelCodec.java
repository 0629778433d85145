/*
 * Packs a 32-bit ARGB pixel into four 16-bit samples and reads channels back from such sample
 * arrays. getDataArray builds the array, passing red, green and blue through
 * FeatureFlags.expandByte and splitting alpha into fixed-point bytes. The object-based getters
 * undo those encodings, and the raster methods create or view interleaved four-band short rasters.
 */
package com.spire.pdf.packages;

public class CompactPixelCodec extends ColorModel {
	public static final int CHANNEL_COUNT = 4;
	public static final int[] CHANNEL_INDEXES = { 0, 1, 2, 3 };

	public CompactPixelCodec() {
		this(false);
	}

	public CompactPixelCodec(boolean isAlphaPremultiplied) {
		super(64, new int[] { 16, 16, 16, 16 },
				PixelArrayFactory.ofType(1000), true, isAlphaPremultiplied, 1, 1);
	}

	private short encodeLow(byte value) {
		int result = (short) (FeatureFlags.expandByte(value) & 65535);
		return (short) result;
	}

	/**
	 * Scales the byte by 32, then splits it by 255 into a quotient and a remainder, stored as the
	 * high and low bytes. For example, 255 gives 8160, which is high 32 and low 0, and 1 gives 32,
	 * which is high 0 and low 32.
	 */
	private short encodeHigh(byte value) {
		int shifted = (255 & value) << 5;
		int result = (255 & shifted / 255) << 8;
		return (short) (result |= 255 & shifted % 255);
	}

	private int decodeValue(short value) {
		return decodeByte((byte) (255 & value >> 8), (byte) (255 & value));
	}

	/**
	 * Rebuilds high*255+low and divides by 32, so high 32 and low 0 give 8160 and then 255. Only
	 * results above 255 go through compressWord.
	 */
	private int decodeByte(byte high, byte low) {
		int word = (255 & high) * 255 + (255 & low);
		return word >> 5 > 255 ? 255 & FeatureFlags.compressWord(word) : (word >> 5) & 255;
	}

	private int encodeBytes(byte high, byte low) {
		int word = (255 & high) << 8;
		return 255 & FeatureFlags.compressWord(word |= 255 & low);
	}

	@Override
	public int getRed(int pixel) {
		return 255;
	}

	@Override
	public int getGreen(int pixel) {
		return 0;
	}

	@Override
	public int getBlue(int pixel) {
		return 0;
	}

	@Override
	public int getAlpha(int pixel) {
		return 0;
	}

	@Override
	public int getRedFromObject(Object pixel) {
		return decodeValue(((short[]) pixel)[3]);
	}

	@Override
	public int getGreenFromObject(Object pixel) {
		return 255 & FeatureFlags.compressWord(65535 & ((short[]) pixel)[0]);
	}

	@Override
	public int getBlueFromObject(Object pixel) {
		return 255 & FeatureFlags.compressWord(65535 & ((short[]) pixel)[1]);
	}

	@Override
	public int getAlphaFromObject(Object pixel) {
		return 255 & FeatureFlags.compressWord(65535 & ((short[]) pixel)[2]);
	}

	@Override
	public Object getDataArray(int pixel, Object data) {
		// A null data argument allocates a fresh four-slot array; otherwise the caller's array is
		// overwritten and returned.
		short[] result = data == null ? new short[4] : (short[]) data;
		byte alpha = (byte) (255 & pixel >> 24);
		byte red = (byte) (255 & pixel >> 16);
		byte green = (byte) (255 & pixel >> 8);
		byte blue = (byte) (255 & pixel);
		result[0] = encodeLow(red);
		result[1] = encodeLow(green);
		result[2] = encodeLow(blue);
		result[3] = encodeHigh(alpha);
		return result;
	}

	@Override
	public boolean isCompatibleRaster(SampleModel sampleModel) {
		return sampleModel instanceof InterleavedSampleModel
				&& sampleModel.getNumBands() == CHANNEL_INDEXES.length;
	}

	@Override
	public BlockCallback createCompatibleRaster(int w, int h) {
		BlockCallback result = null;
		// Uses one interleaved band per channel and a scanline stride of four samples per pixel,
		// so a raster 10 pixels wide has a stride of 40.
		InterleavedSampleModel sm = new InterleavedSampleModel(1, w, h,
				CHANNEL_INDEXES.length, w * CHANNEL_INDEXES.length,
				CHANNEL_INDEXES);
		ShortRaster2 dg = new ShortRaster2(w * h * CHANNEL_INDEXES.length);
		result = KeyParams.createRaster(sm, dg, null);
		return result;
	}

	@Override
	public BlockCallback toColorSpace(BlockCallback source) {
		int width = source.getWidth();
		int height = source.getHeight();
		// The child raster covers the same area but keeps only the last band, which getDataArray
		// fills with the encoded alpha.
		int alphaChannel = source.getNumBands() - 1;
		int[] bandList = { alphaChannel };
		return source.createChild(source.getMinX(), source.getMinY(), width, height,
				source.getMinX(), source.getMinY(), bandList);
	}

	@Override
	public boolean isCompatibleSampleModel(KeyParams sm) {
		return true;
	}
}

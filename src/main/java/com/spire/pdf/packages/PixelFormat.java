/*
 * Describes a pixel layout as per-channel bit widths, a bits-per-pixel total and an integer
 * variant, with static factories for fixed layouts. The constructor builds a description string
 * once. toString, equals, hashCode and equalFormats rely on that string alone, so formats with
 * matching descriptions compare equal whatever their variant or totals. decodeText is a separate
 * string helper.
 */
package com.spire.pdf.packages;

public class PixelFormat {

	private final int[] channelBits;

	private final int bitsPerPixel;

	private String description;

	private final int variant;

	/**
	 * channelBits is stored by reference, not copied. Every factory passes a fresh literal, and in
	 * each one except createEmpty16, bitsPerPixel equals the sum of the widths.
	 */
	private PixelFormat(int[] channelBits, int bitsPerPixel, int variant,
			String colorSpaceName) {
		this.variant = variant;
		this.channelBits = channelBits;
		this.bitsPerPixel = bitsPerPixel;
		description = StringUtils2.concat2(description, StringUtils2
				.concatAll(colorSpaceName, RecordList
						.unscramble("")));
		// A comma goes only between neighbours, so {8, 8, 8} contributes 8,8,8 with no trailing
		// comma, and an empty array contributes nothing.
		for (int i = 0; i < channelBits.length; i++) {
			description = StringUtils2.concatObject(description, TypeUtil
					.box(channelBits[i]));
			if (i < channelBits.length - 1) {
				description = StringUtils2.concatObject(description,
						TypeUtil.box(','));
			}
		}
	}

	public static PixelFormat createRgba8888Variant4() {
		return new PixelFormat(new int[] { 0x8, 0x8, 0x8, 0x8 }, 0x20, 0x4,
				"");
	}

	public static PixelFormat createRgba8888Variant2() {
		return new PixelFormat(new int[] { 0x8, 0x8, 0x8, 0x8 }, 0x20, 0x2,
				StringDecoderB5.decodeText(""));
	}

	public static PixelFormat createRgb888Variant2() {
		return new PixelFormat(new int[] { 0x8, 0x8, 0x8 }, 0x18, 0x2,
				RecordList.unscramble(""));
	}

	public static PixelFormat createRgb888Variant1() {
		return new PixelFormat(new int[] { 0x8, 0x8, 0x8 }, 0x18, 0x1,
				RecordList.unscramble(""));
	}

	public static PixelFormat createGray8Variant0() {
		return new PixelFormat(new int[] { 0x8 }, 0x8, 0x0, StringDecoderB5
				.decodeText(""));
	}

	/**
	 * If either argument is null, the result is true only when both are; otherwise the two
	 * description strings decide.
	 */
	public static boolean equalFormats(PixelFormat format1, PixelFormat format2) {
		if (ObjectUtils.areEqual(format1, null)||ObjectUtils.areEqual(format2, null)) {
			return ObjectUtils.areEqual(format1, null)
					&& ObjectUtils.areEqual(format2, null);
		}
		return StringUtils2.equalsNullSafe(format1.toString(), (format2
				.toString()));
	}

	public static PixelFormat createRgb888Variant3() {
		return new PixelFormat(new int[] { 0x8, 0x8, 0x8 }, 0x18, 0x3,
				RecordList.unscramble(""));
	}

	public static PixelFormat createGrayAlpha88() {
		return new PixelFormat(new int[] { 0x8, 0x8 }, 0x10, 0x0,
				StringDecoderB5.decodeText(""));
	}

	public static PixelFormat createGray2() {
		return new PixelFormat(new int[] { 0x2 }, 0x2, 0x1,
				RecordList.unscramble(""));
	}

	/**
	 * Uses the same pairwise scheme as KeyConverter5.decodeText, but with 0x66 for the last
	 * character of each pair from the end and 0x17 for the one before it.
	 */
	public static String decodeText(Object encoded) {
		final String description = (String) encoded;
		final int descrLength = description.length();
		final char[] result = new char[descrLength];
		for (int i = descrLength - 0x1; i >= 0x0; --i) {
			final char element = description.charAt(i);
			--i;
			result[i + 0x1] = (char) (element ^ 0x66);
			if (i < 0x0) {
				break;
			}
			result[i] = (char) (description.charAt(i) ^ 0x17);
		}
		return new String(result);
	}

	public static PixelFormat createGray4() {
		return new PixelFormat(new int[] { 0x4 }, 0x4, 0x1, StringDecoderB5
				.decodeText(""));
	}

	public static PixelFormat createGray1() {
		return new PixelFormat(new int[] { 0x1 }, 0x1, 0x1, StringDecoderB5
				.decodeText(""));
	}

	/**
	 * Has no channels, so getChannelCount returns 0 and the description gets no widths, yet
	 * bitsPerPixel is 16.
	 */
	public static PixelFormat createEmpty16() {
		return new PixelFormat(new int[] {}, 0x10, 0x1, StringDecoderB5
				.decodeText(""));
	}

	public static boolean notEqualFormats(PixelFormat p1, PixelFormat p2) {
		return !equalFormats(p1, p2);
	}

	public static PixelFormat createGray8Variant1() {
		return new PixelFormat(new int [] { 0x8 }, 0x8, 0x1,RecordList.unscramble(""));
	}

	public static PixelFormat createRgba8888Variant5() {
		return new PixelFormat(new int [] { 0x8, 0x8, 0x8, 0x8 }, 0x20, 0x5, RecordList.unscramble(""));
	}

	public static PixelFormat createRgba8888Variant1() {
		return new PixelFormat(new int [] { 0x8, 0x8, 0x8, 0x8 }, 0x20, 0x1, StringDecoderB5.decodeText(""));
	}

	public int getVariant() {
		return variant;
	}

	public int getChannelCount() {
		return channelBits.length;
	}

	public int getBitsPerPixel() {
		return bitsPerPixel;
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof PixelFormat) ? StringUtils2.equalsNullSafe(
				((PixelFormat) obj).toString(), (toString())) : false;
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	/**
	 * The result is a fresh array of the same length filled by ArrayBase2.copyFirst, so writes to
	 * it cannot reach this format's channelBits.
	 */
	public int[] copyChannelBits() {
		final int[] result = new int[channelBits.length];
		ArrayBase2.copyFirst(ArrayBase2.asVector(channelBits), ArrayBase2
				.asVector(result), channelBits.length);
		return result;
	}

	@Override
	public String toString() {
		return description;
	}

}

/*
 * Immutable set of border layout values. Four widths and the spacing must be non-negative, and
 * both style codes must lie in MODE_0 to MODE_3. The constructor throws IllegalArgumentException
 * at the first check that fails, before the object exists. The two flags are stored as given. A
 * static helper reverses an alternating XOR over a string.
 */
package com.spire.pdf.packages;

public final class LayoutParams
{
	
	public final static int MODE_2 = 2;
	
	
	
	public final static int MODE_0 = 0;
	
	
	
	public final static int MODE_1 = 1;
	
	
	
	public final static int MODE_3 = 3;
	
	
	
	public final float leftWidth;
	
	
	
	public final float rightWidth;
	
	
	
	public final float topWidth;
	
	
	
	public final int leftStyle;
	
	
	
	public final int topStyle;
	
	
	
	public final float bottomWidth;
	
	
	
	public final float borderSpacing;
	
	
	
	public final boolean rounded;
	
	
	
	public final boolean filled;
	
	
	
	public LayoutParams(final float leftWidth,
			final boolean filled, final int topStyle,
			final float rightWidth, final float topWidth,
			final boolean rounded, final int leftStyle,
			final float bottomWidth, final float borderSpacing)
	{
		// The checks run in this order, so the first bad argument decides which message is thrown.
		// A NaN width passes, because comparing NaN with zero is false.
		if (leftWidth < 0) {
			throw new IllegalArgumentException(Messages8.translate(
					EncodedBytes.decodeString("")));
		}
		this.leftWidth = leftWidth;
		
		if (rightWidth < 0) {
			throw new IllegalArgumentException(Messages8.translate(
					EncodedText.decode("")));
		}
		this.rightWidth = rightWidth;
		
		if (topWidth < 0) {
			throw new IllegalArgumentException(Messages8.translate(
					EncodedBytes.decodeString("")));
		}
		this.topWidth = topWidth;
		
		// The range is inclusive: 0 through 3 are accepted, while -1 or 4 throws.
		if (leftStyle < MODE_0 || leftStyle > MODE_3) {
			throw new IllegalArgumentException(Messages8.translate(
					EncodedText.decode("")));
		}
		this.leftStyle = leftStyle;
		
		if (topStyle < MODE_0 || topStyle > MODE_3) {
			throw new IllegalArgumentException(Messages8.translate(
					EncodedBytes.decodeString("")));
		}
		this.topStyle = topStyle;
		
		if (bottomWidth < 0) {
			throw new IllegalArgumentException(Messages8.translate(
					EncodedText.decode("")));
		}
		this.bottomWidth = bottomWidth;
		
		if (borderSpacing < 0) {
			throw new IllegalArgumentException(Messages8.translate(
					EncodedBytes.decodeString("")));
		}
		this.borderSpacing = borderSpacing;
		
		// rounded and filled take any value, so neither is checked.
		this.rounded = rounded;
		
		this.filled = filled;
	}
	
	
	
	
	// Decodes from the last character down, alternating XOR keys 0x62 and 0x61
	public static String unscramble(Object obj)
	{
		// A non-String argument throws ClassCastException, and an empty string returns empty. The
		// last index always gets 0x62, so with length 3, indexes 2 and 0 get 0x62 and index 1 gets
		// 0x61.
		String s = (String) obj;
		int size = s.length();
		char[] charArray = new char[size];
		int pos = size - 1;
		while (pos >= 0) {
			charArray[pos] = (char) (s.charAt(pos) ^ 0x62);
			pos--;
			if (pos < 0)
				break;
			charArray[pos] = (char) (s.charAt(pos) ^ 0x61);
			pos--;
		}
		return new String(charArray);
	}
}

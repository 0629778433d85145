/*
 * Maps four int mode constants to strings and back. nameOf and labelOf pick a RectFactory or
 * EncodedStrings string for each mode, values lists the modes, and fromName reverses the mapping.
 */
package com.spire.pdf.packages;

public final class ModeUtil{

	public static final int MODE_FIRST = 0;

	public static final int MODE_SECOND = 1;
	
	public static final int MODE_THIRD = 2;
	
	public static final int MODE_FOURTH = 3;
	
	private ModeUtil() {
	}
	
	/**
     * Returns the name of the given mode.
     */
	public static String nameOf(int mode) {
		// Any value other than MODE_FIRST through MODE_THIRD takes the default branch, MODE_FOURTH
		// and out-of-range ints alike.
		switch (mode) {
		case MODE_FIRST:
			return RectFactory.decode("");
		case MODE_SECOND:
			return EncodedStrings.decode("");
		case MODE_THIRD:
			return RectFactory.decode("");
		default:
			return EncodedStrings.decode("");
		}
	}
	
	/**
     * Returns the label of the given mode.
     */
	public static String labelOf(int mode) {
		switch (mode) {
		case MODE_FIRST:
			return RectFactory.decode("");
		case MODE_SECOND:
			return EncodedStrings.decode("");
		case MODE_THIRD:
			return RectFactory.decode("");
		default:
			return EncodedStrings.decode("");
		}
	}
	
	/**
     * Returns all the mode values.
     */	
	public static int[] values() {
		// Only three modes are listed; MODE_FOURTH is left out.
		return new int[] { MODE_FIRST, MODE_SECOND, MODE_THIRD};
	}
	
	/**
     * Converts the given name to its mode value.
     */
	public static int fromName(String name) {
		int mode;
		// Names are tested in order and the first equal one wins; no name yields MODE_FOURTH, and
		// an unmatched name throws.
		if (RectFactory.decode("").equals(name)) {
			mode = MODE_FIRST;
		} else if (EncodedStrings.decode("").equals(name)) {
			mode = MODE_SECOND;
		} else if (RectFactory.decode("").equals(name)) {
			mode = MODE_THIRD;
		} else {
			throw new IllegalArgumentException(EncodedStrings.decode(""));
		}
		return mode;
	}
}

/*
 * Maps note indices 0 to 13 to names and back. nameOf and altNameOf take each even index through
 * FixedPage's decoder and each odd one through HtmlConvertOptions' decoder, with the default
 * branch serving 13 and any value outside the range. allIndices lists 0 to 12 only, and
 * indexOfName tests the same thirteen names in order. decodeString is this class's own string
 * decoder, used by other classes.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.FixedPage;

public final class NoteStrings {

	public static final int Index0 = 0;
	public static final int Index1 = 1;
	public static final int Index10 = 10;
	public static final int Index11 = 11;
	public static final int Index12 = 12;
	public static final int Index13 = 13;
	public static final int Index2 = 2;
	public static final int Index3 = 3;
	public static final int Index4 = 4;
	public static final int Index5 = 5;
	public static final int Index6 = 6;
	public static final int Index7 = 7;
	public static final int Index8 = 8;
	public static final int Index9 = 9;

	private NoteStrings() { }

	/**
	 * Any int without a case, negative or above 13, lands on the default branch and gets the same
	 * result as Index13.
	 */
	public static String nameOf(int note) {
		switch (note) {
		case Index0: return FixedPage.decodeString("");
		case Index1: return HtmlConvertOptions.decodeString("");
		case Index2: return FixedPage.decodeString("");
		case Index3: return HtmlConvertOptions.decodeString("");
		case Index4: return FixedPage.decodeString("");
		case Index5: return HtmlConvertOptions.decodeString("");
		case Index6: return FixedPage.decodeString("");
		case Index7: return HtmlConvertOptions.decodeString("");
		case Index8: return FixedPage.decodeString("");
		case Index9: return HtmlConvertOptions.decodeString("");
		case Index10: return FixedPage.decodeString("");
		case Index11: return HtmlConvertOptions.decodeString("");
		case Index12: return FixedPage.decodeString("");
		default: return HtmlConvertOptions.decodeString("");
		}
	}

	// XOR-decodes from the end, alternating the keys 0x63 and 6
	public static String decodeString(Object maybeEncrypted) {
		// A null argument throws NullPointerException on length(), and a non-String throws
		// ClassCastException at the cast.
		String value = (String) maybeEncrypted;
		char[] plain = new char[value.length()];
		// Key parity is counted from the last character: in a three-character input, positions 2
		// and 0 take 99 and position 1 takes 6, while in a two-character input position 1 takes 99
		// and position 0 takes 6.
		for (int i = value.length() - 1; i >= 0; i -= 1) {
			plain[i] = (char) (value.charAt(i) ^ 99);
			// Stops once position 0 has been written, so an odd-length input never pre-decrements
			// below zero.
			if (i < 1) {
				break;
			}
			plain[--i] = (char) (value.charAt(i) ^ 6);
		}
		return new String(plain);
	}

	/**
	 * Same index layout and default branch as nameOf, with separate strings per case.
	 */
	public static String altNameOf(int note) {
		switch (note) {
		case Index0: return FixedPage.decodeString("");
		case Index1: return HtmlConvertOptions.decodeString("");
		case Index2: return FixedPage.decodeString("");
		case Index3: return HtmlConvertOptions.decodeString("");
		case Index4: return FixedPage.decodeString("");
		case Index5: return HtmlConvertOptions.decodeString("");
		case Index6: return FixedPage.decodeString("");
		case Index7: return HtmlConvertOptions.decodeString("");
		case Index8: return FixedPage.decodeString("");
		case Index9: return HtmlConvertOptions.decodeString("");
		case Index10: return FixedPage.decodeString("");
		case Index11: return HtmlConvertOptions.decodeString("");
		case Index12: return FixedPage.decodeString("");
		default: return HtmlConvertOptions.decodeString("");
		}
	}

	/**
	 * Returns a new array of the thirteen values Index0 through Index12 in order each call;
	 * Index13 is not included.
	 */
	public static int[] allIndices() {
		return new int[] { Index0, Index1, Index2, Index3, Index4, Index5, Index6, Index7, Index8, Index9, Index10, Index11, Index12 };
	}

	/**
	 * Checks run in order and the first equal string decides the result; a null name equals none
	 * of them and reaches the exception.
	 */
	public static int indexOfName(String name) {
		if (FixedPage.decodeString("").equals(name)) {
			return Index0;
		} else if (HtmlConvertOptions.decodeString("").equals(name)) {
			return Index1;
		} else if (FixedPage.decodeString("").equals(name)) {
			return Index2;
		} else if (HtmlConvertOptions.decodeString("").equals(name)) {
			return Index3;
		} else if (FixedPage.decodeString("").equals(name)) {
			return Index4;
		} else if (HtmlConvertOptions.decodeString("").equals(name)) {
			return Index5;
		} else if (FixedPage.decodeString("").equals(name)) {
			return Index6;
		} else if (HtmlConvertOptions.decodeString("").equals(name)) {
			return Index7;
		} else if (FixedPage.decodeString("").equals(name)) {
			return Index8;
		} else if (HtmlConvertOptions.decodeString("").equals(name)) {
			return Index9;
		} else if (FixedPage.decodeString("").equals(name)) {
			return Index10;
		} else if (HtmlConvertOptions.decodeString("").equals(name)) {
			return Index11;
		} else if (FixedPage.decodeString("").equals(name)) {
			return Index12;
		} else {
			// Any name matching none of the thirteen checks throws IllegalArgumentException.
			throw new IllegalArgumentException(HtmlConvertOptions.decodeString(""));
		}
	}
}

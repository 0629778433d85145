/*
 * Holds integer codes with paired lookups: nameOf and describe map a code to a decoded string,
 * codeOf maps a string back to a code, and allCodes lists the codes. The private constructor
 * leaves only the static members usable.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.StoryFragmentReference;

public final class TypeCodes12 {
	public static final int CODE_0 = 0;
	public static final int CODE_1 = 1;
	public static final int CODE_2 = 2;
	public static final int CODE_3 = 3;
	public static final int CODE_4 = 4;
	public static final int CODE_5 = 5;
	public static final int CODE_6 = 6;
	public static final int CODE_7 = 7;
	public static final int CODE_8 = 8;
	public static final int CODE_9 = 9;
	public static final int CODE_10 = 10;
	/**
	 * There is no CODE_11, and CODE_12 appears in neither switch nor allCodes, so nameOf(12) takes
	 * the default branch.
	 */
	public static final int CODE_12 = 12;
	/**
	 * CODE_1_ALT has the same value as CODE_1, so allCodes yields 1 twice and codeOf can return 1
	 * from two different checks.
	 */
	public static final int CODE_1_ALT = 1;

	private TypeCodes12() {
	}

	public static String nameOf(int code) {
		// Codes 0 to 10 alternate decoders: even codes use ExecutionContext.xorDecode and odd
		// codes use StoryFragmentReference.decodeString; negative codes and codes above 10 take
		// the default.
		switch (code) {
		case CODE_0:
			return ExecutionContext.xorDecode("");
		case CODE_1:
			return StoryFragmentReference.decodeString("");
		case CODE_2:
			return ExecutionContext.xorDecode("");
		case CODE_3:
			return StoryFragmentReference.decodeString("");
		case CODE_4:
			return ExecutionContext.xorDecode("");
		case CODE_5:
			return StoryFragmentReference.decodeString("");
		case CODE_6:
			return ExecutionContext.xorDecode("");
		case CODE_7:
			return StoryFragmentReference.decodeString("");
		case CODE_8:
			return ExecutionContext.xorDecode("");
		case CODE_9:
			return StoryFragmentReference.decodeString("");
		case CODE_10:
			return ExecutionContext.xorDecode("");
		default:
			return StoryFragmentReference.decodeString("");
		}
	}

	/**
	 * Uses the same branch layout and decoder for each code as nameOf.
	 */
	public static String describe(int code) {
		switch (code) {
		case CODE_0:
			return ExecutionContext.xorDecode("");
		case CODE_1:
			return StoryFragmentReference.decodeString("");
		case CODE_2:
			return ExecutionContext.xorDecode("");
		case CODE_3:
			return StoryFragmentReference.decodeString("");
		case CODE_4:
			return ExecutionContext.xorDecode("");
		case CODE_5:
			return StoryFragmentReference.decodeString("");
		case CODE_6:
			return ExecutionContext.xorDecode("");
		case CODE_7:
			return StoryFragmentReference.decodeString("");
		case CODE_8:
			return ExecutionContext.xorDecode("");
		case CODE_9:
			return StoryFragmentReference.decodeString("");
		case CODE_10:
			return ExecutionContext.xorDecode("");
		default:
			return StoryFragmentReference.decodeString("");
		}
	}

	/**
	 * Builds a new array on each call, ordered 0 to 10 and then 1 again.
	 */
	public static int[] allCodes() {
		return new int[] { CODE_0, CODE_1, CODE_2, CODE_3, CODE_4, CODE_5, CODE_6, CODE_7, CODE_8, CODE_9, CODE_10,
				CODE_1_ALT };
	}

	/**
	 * The checks run in ascending code order and return on the first match, so if two decoded
	 * strings were equal the lower code would win.
	 */
	public static int codeOf(String name) {
		if (ExecutionContext.xorDecode("").equals(name))
			return CODE_0;
		if (StoryFragmentReference.decodeString("").equals(name))
			return CODE_1;
		if (ExecutionContext.xorDecode("").equals(name))
			return CODE_2;
		if (StoryFragmentReference.decodeString("").equals(name))
			return CODE_3;
		if (ExecutionContext.xorDecode("").equals(name))
			return CODE_4;
		if (StoryFragmentReference.decodeString("").equals(name))
			return CODE_5;
		if (ExecutionContext.xorDecode("").equals(name))
			return CODE_6;
		if (StoryFragmentReference.decodeString("").equals(name))
			return CODE_7;
		if (ExecutionContext.xorDecode("").equals(name))
			return CODE_8;
		if (StoryFragmentReference.decodeString("").equals(name))
			return CODE_9;
		if (ExecutionContext.xorDecode("").equals(name))
			return CODE_10;
		// This is the only check against a literal rather than a decoded string, and a match
		// yields CODE_1_ALT, not CODE_1.
		if ("".equals(name))
			return CODE_1_ALT;
		// A name matching no check throws IllegalArgumentException, whereas nameOf falls back to
		// its default branch for an unknown code.
		throw new IllegalArgumentException(StoryFragmentReference.decodeString(""));
	}
}

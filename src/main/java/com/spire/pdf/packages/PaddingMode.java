/*
 * Defines three int mode codes and converts them to and from strings. toName and toDisplayName
 * return the same result: 0 gives an empty string, 1 gives one fixed string, and any other int
 * gives a second one. fromName and allValues cover only modes 0 and 1, and fromName throws
 * IllegalArgumentException for any other name.
 */
package com.spire.pdf.packages;

public final class PaddingMode {
	public static final int MODE_NONE = 0;
	public static final int MODE_ONE = 1;
	public static final int MODE_TWO = 2;

	private PaddingMode() {
	}

	public static String toName(int mode) {
		switch (mode) {
		case MODE_NONE:
			return "";
		case MODE_ONE:
			return ThreadPool.decodeString("");
		default:
			return ErrorMessages2.decodeString("");
		}
	}

	public static String toDisplayName(int mode) {
		switch (mode) {
		case MODE_NONE:
			return "";
		case MODE_ONE:
			return ThreadPool.decodeString("");
		default:
			return ErrorMessages2.decodeString("");
		}
	}

	public static int fromName(String name)
		{

			if ("".equals(name)) {
				return MODE_NONE;
			}

			if (ThreadPool.decodeString("").equals(name)) {
				return MODE_ONE;
			}


			throw new IllegalArgumentException(ErrorMessages2.decodeString(""));
			}

			public static int[] allValues()
		{
			return new int[] { MODE_NONE, MODE_ONE };
		}
	}

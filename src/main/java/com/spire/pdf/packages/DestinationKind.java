/*
 * Maps integer destination kinds to display names and back: getName and getLabel return the same
 * string for each kind, and fromName turns those names into the kinds listed by values().
 */
package com.spire.pdf.packages;

public final class DestinationKind {

	public static final int EMAIL = 0;
	public static final int SCREEN = 1;
	public static final int PRINT = 2;
	public static final int OTHER = 3;
	public static final int NONE = 4;
	public static final int EXTRA = 5;

	private DestinationKind() {
		// prevent instantiation
	}

	/**
	 * Kinds 0 to 4 get fixed names, with kind 3 taken from ViewerLabels; every other int,
	 * including EXTRA or a negative value, falls to the DestinationStrings default.
	 */
	public static String getName(int kind) {
		switch (kind) {
		case 0:
			return "Email";
		case 1:
			return "Screen";
		case 2:
			return "Print";
		case 3:
			return ViewerLabels.decode("");
		case 4:
			return "None";
		default:
			return DestinationStrings.decode("");
		}
	}

	public static String getLabel(int kind) {
		switch (kind) {
		case 0:
			return "Email";
		case 1:
			return "Screen";
		case 2:
			return "Print";
		case 3:
			return ViewerLabels.decode("");
		case 4:
			return "None";
		default:
			return DestinationStrings.decode("");
		}
	}

	public static int[] values() {
		return new int[] { EMAIL, SCREEN, PRINT, OTHER, NONE };
	}

	/**
	 * Matching uses exact, case-sensitive equals, so null or any string equal to none of the five
	 * names throws IllegalArgumentException.
	 */
	public static int fromName(String name) {
		if ("Email".equals(name))
			return EMAIL;
		if ("Screen".equals(name))
			return SCREEN;
		if ("Print".equals(name))
			return PRINT;
		if (ViewerLabels.decode("").equals(name))
			return OTHER;
		if ("None".equals(name))
			return NONE;
		else
			throw new IllegalArgumentException(DestinationStrings.decode(""));
	}
}

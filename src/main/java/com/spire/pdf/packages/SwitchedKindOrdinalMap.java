package com.spire.pdf.packages;

/**
 * Maps SwitchedKind constants to the case numbers used when switching on them.
 */
public class SwitchedKindOrdinalMap
{
	public static final int[] SWITCH_MAP = new int[SwitchedKind.values().length];

	static {
		try {
			SWITCH_MAP[SwitchedKind.PRIMARY.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			SWITCH_MAP[SwitchedKind.SECONDARY.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			SWITCH_MAP[SwitchedKind.TERTIARY.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
	}
}

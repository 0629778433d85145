/*
 * Gives each RepeatMode constant, by ordinal, a case number from 1 to 4 for switch statements, and
 * slots left unset stay 0.
 */
package com.spire.pdf.packages;

/**
 * Maps {@link RepeatMode} constants to switch case numbers.
 */
public class RepeatModeSwitchMap
{
	public static final int[] $SwitchMap$com$spire$pdf$packages$RepeatMode = new int[RepeatMode.values().length];

	static {
		// A constant missing at run time raises NoSuchFieldError, which is caught so that slot
		// just stays 0.
		try {
			$SwitchMap$com$spire$pdf$packages$RepeatMode[RepeatMode.NoRepeat.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$packages$RepeatMode[RepeatMode.Repeat.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$packages$RepeatMode[RepeatMode.RepeatX.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$packages$RepeatMode[RepeatMode.RepeatY.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
	}
}

/*
 * Gives OptionMode's Auto, None and Manual the case numbers 1, 2 and 3 at their ordinals, each in
 * its own try, so a missing constant leaves its slot at 0.
 */
package com.spire.pdf.packages;

public class OptionModeSwitchMap {

	public static final int[] $SwitchMap$com$spire$pdf$packages$OptionMode = new int[OptionMode.values().length];

	static {
		try {
			$SwitchMap$com$spire$pdf$packages$OptionMode[OptionMode.Auto.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$packages$OptionMode[OptionMode.None.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$packages$OptionMode[OptionMode.Manual.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
	}
}

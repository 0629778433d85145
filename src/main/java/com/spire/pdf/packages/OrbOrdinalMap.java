/*
 * Maps each SwitchMode ordinal to a case number: PRIMARY to 1, SECONDARY to 2, and any other
 * constant to 0.
 */
package com.spire.pdf.packages;

public class OrbOrdinalMap {
	// Maps enum ordinals to switch case labels
	public static final int[] $SwitchMap$com$spire$pdf$packages$SwitchMode = new int[SwitchMode.values().length];

	static {
		try {
			// A missing constant raises NoSuchFieldError, which is caught so the rest of the map
			// still fills.
			$SwitchMap$com$spire$pdf$packages$SwitchMode[SwitchMode.PRIMARY.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$spire$pdf$packages$SwitchMode[SwitchMode.SECONDARY.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
	}
}

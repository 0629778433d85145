/*
 * Maps each OpenState ordinal to a branch number, 1 for Open and 2 for Closed. Other constants
 * stay 0, and each guarded assignment leaves its slot at 0 if its constant is missing.
 */
package com.spire.pdf.packages;

public class ModeSwitchMap5 {

	public static final int[] $SwitchMap$com$spire$pdf$packages$OpenState = new int[OpenState.values().length];

	static {
		try {
			$SwitchMap$com$spire$pdf$packages$OpenState[OpenState.Open.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$packages$OpenState[OpenState.Closed.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
	}
}

/*
 * Maps each SwitchOption's ordinal to a fixed case number, FIRST to 1 through FOURTH to 4, so a
 * switch can branch on these numbers instead of ordinals. Slots of any other constants stay 0, and
 * each assignment sits in its own try, so a constant that is missing leaves only its own slot at
 * 0.
 */
package com.spire.pdf.packages;

public class SwitchMapHolder5 {
	
	// maps SwitchOption constants to switch case labels
	public static final int[] $SwitchMap$com$spire$pdf$packages$SwitchOption = new int[SwitchOption.values().length];
	
	static {
		try {
			$SwitchMap$com$spire$pdf$packages$SwitchOption[SwitchOption.FIRST.ordinal()] = 1;
		} catch (NoSuchFieldError e) { }
		try {
			$SwitchMap$com$spire$pdf$packages$SwitchOption[SwitchOption.SECOND.ordinal()] = 2;
		} catch (NoSuchFieldError e) { }
		try {
			$SwitchMap$com$spire$pdf$packages$SwitchOption[SwitchOption.THIRD.ordinal()] = 3;
		} catch (NoSuchFieldError e) { }
		try {
			$SwitchMap$com$spire$pdf$packages$SwitchOption[SwitchOption.FOURTH.ordinal()] = 4;
		} catch (NoSuchFieldError e) { }
	}
}

/*
 * Builds two tables that map each FillRule and TextAlign constant's ordinal to a fixed case number
 * starting at 1, so switch code can branch on numbers that stay the same if the enum order
 * changes. FillRule gets 1 to 3 and TextAlign 1 to 6.
 */
package com.spire.pdf.packages;

public class FillRuleTextAlignSwitchMap {
	public static final int[] $SwitchMap$com$spire$pdf$packages$FillRule = new int[FillRule.values().length];
	public static final int[] $SwitchMap$com$spire$pdf$packages$TextAlign;

	static {
		// Each assignment has its own try, so a constant missing at run time raises
		// NoSuchFieldError, which is caught and leaves that slot at 0 instead of failing class
		// initialisation.
		try {
			$SwitchMap$com$spire$pdf$packages$FillRule[FillRule.Default.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$packages$FillRule[FillRule.Winding.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$packages$FillRule[FillRule.EvenOdd.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		// Sized from TextAlign.values() so every ordinal has a slot.
		$SwitchMap$com$spire$pdf$packages$TextAlign = new int[TextAlign.values().length];
		try {
			$SwitchMap$com$spire$pdf$packages$TextAlign[TextAlign.Left.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$packages$TextAlign[TextAlign.Center.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$packages$TextAlign[TextAlign.Right.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$packages$TextAlign[TextAlign.Justify.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$packages$TextAlign[TextAlign.Top.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$packages$TextAlign[TextAlign.Bottom.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
	}
}

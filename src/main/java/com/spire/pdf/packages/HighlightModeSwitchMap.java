/*
 * Maps each PdfHighlightMode ordinal to a fixed case number from 1 to 4, so a switch can branch on
 * these numbers rather than on ordinals; the table is sized from values() and any slot left unset
 * stays 0.
 */
package com.spire.pdf.packages;

import com.spire.pdf.fields.PdfHighlightMode;

public class HighlightModeSwitchMap {

	public static final int[] $SwitchMap$com$spire$pdf$fields$PdfHighlightMode = new int[PdfHighlightMode.values().length];

	static {
		// Each entry has its own try, so a constant missing at run time leaves only its slot at 0.
		try {
			$SwitchMap$com$spire$pdf$fields$PdfHighlightMode[PdfHighlightMode.Invert.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$fields$PdfHighlightMode[PdfHighlightMode.No_Highlighting.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$fields$PdfHighlightMode[PdfHighlightMode.Outline.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$fields$PdfHighlightMode[PdfHighlightMode.Push.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
	}
}

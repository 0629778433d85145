/*
 * Fills one slot per ModeType constant at class load: Minimal gets 1, Full 2, Normal 3 and Custom
 * 4, and any slot left unassigned stays 0.
 */
package com.spire.pdf.packages;

// Ordinal lookup table for switches over ModeType
public class ModeTypeOrdinalMap
{
	public static final int[] $SwitchMap$com$spire$pdf$packages$ModeType = new int[ModeType.values().length];

	static {
		// Each constant has its own try, so if one is absent at run time, only its slot is left at
		// 0.
		try {
			$SwitchMap$com$spire$pdf$packages$ModeType[ModeType.Minimal.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$packages$ModeType[ModeType.Full.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$packages$ModeType[ModeType.Normal.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$packages$ModeType[ModeType.Custom.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
	}
}

/*
 * Maps each OutlineJoinStyle2 ordinal to a switch case number: ROUND gives 1, BEVEL gives 2, and
 * all others stay 0. Each entry has its own try, so a missing constant leaves the other entries
 * filled.
 */
package com.spire.pdf.packages;

public class EnumSwitchMap8 
{
	public static final int[] $SwitchMap$com$spire$pdf$packages$OutlineJoinStyle2;
	
	static 
	{
		$SwitchMap$com$spire$pdf$packages$OutlineJoinStyle2 = new int[OutlineJoinStyle2.values().length];
		try {
			$SwitchMap$com$spire$pdf$packages$OutlineJoinStyle2[OutlineJoinStyle2.ROUND.ordinal()] = 1;
		} catch (NoSuchFieldError e) {

		}
		
		try {
			$SwitchMap$com$spire$pdf$packages$OutlineJoinStyle2[OutlineJoinStyle2.BEVEL.ordinal()] = 2;
		} catch (NoSuchFieldError e5) {

		}
	}

}

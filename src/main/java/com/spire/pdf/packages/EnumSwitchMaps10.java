/*
 * Maps PdfTokenType ordinals to switch case numbers: Delimiter gives 1, Integer gives 2, and every
 * other ordinal gives 0. Each assignment is guarded separately.
 */
package com.spire.pdf.packages;

public class EnumSwitchMaps10 {

	public static final int[] StructureToken = new int[PdfTokenType.values().length];

	static {
		try {
			StructureToken[PdfTokenType.Delimiter.ordinal()] = 1;
		} catch( NoSuchFieldError nfe) {
		}
	
		try {
			StructureToken[PdfTokenType.Integer.ordinal()] = 2;
		} catch( NoSuchFieldError nfe) {
		}
	}
	
	
}

/*
 * Two shared name constants built from decoded strings; the private constructor means this class
 * creates no other instances.
 */
package com.spire.pdf.packages;

public class PdfNameConstant extends ObjectIdentifier2 {
	private PdfNameConstant(String s){
		super(s);
	}
	
	private static final String EMPTY_TEXT = "";
	
	public static final PdfNameConstant FIRST_INSTANCE = new PdfNameConstant(BlockLayout.decodeString(""));

	public static final PdfNameConstant SECOND_INSTANCE = new PdfNameConstant(TaggedInt.decodeString(""));
}

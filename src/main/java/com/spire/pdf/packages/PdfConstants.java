/*
 * Int constants gathered in an interface, so classes can implement it or refer to the values by
 * name.
 */
package com.spire.pdf.packages;

/**
 * Miscellaneous integer constants.
 */
public interface PdfConstants {

	public static final int thirdValue = 3;
	
	public static final int fifthValue = 5;
	
	public static final int eightValueA = 8;
	
	public static final int zeroValueA = 0;
		
	/**
	 * eightValueB and eightValueC repeat eightValueA's 8, and zeroValueB repeats 0; each is its
	 * own compile-time constant, so changing one leaves the others as they are.
	 */
	public static final int eightValueB = 8;
	public static final int zeroValueB = 0;
	public static final int eightValueC = 8;

	public static final int limitValue = 10;
	public static final int operandCount = 8;
	public static final int operandStack = 8;
	
	
	public static final int fourValue = 4;
	public static final int fiveValueA = 5;
	
	
	public static final int encryptionKey = 5 ;
	
	
	public static final  int nestingDepth = 2;
	
	
	public static final  int fontMatrix = 6;
	
	public static final  int glyphNames = 0;
	

}

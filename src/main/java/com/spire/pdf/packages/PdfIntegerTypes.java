/*
 * Defines integer kind constants 0 through 7 and, when the class loads, registers itself with
 * TypeRegistry4 as mapped to java.lang.Integer.
 */
package com.spire.pdf.packages;

public final class PdfIntegerTypes extends TypeRegistry4 
{
	public static final int KIND_ZERO = 0;
	public static final int KIND_ONE = 1;
	public static final int KIND_TWO = 2;
	public static final int KIND_THREE = 3;
	public static final int KIND_FOUR = 4;
	public static final int KIND_FIVE = 5;
	public static final int KIND_SIX = 6;
	public static final int KIND_SEVEN = 7;

	/**
	 * Private, so no instances are ever created.
	 */
	private PdfIntegerTypes() 
	{
	}

	static {
		TypeRegistry4.register(new TypeRegistration5(PdfIntegerTypes.class, java.lang.Integer.class));
	}
}

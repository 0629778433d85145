/*
 * Integer code constants; the class registers itself with TypeRegistry4 as a TextEncodingMap over
 * Integer values.
 */
package com.spire.pdf.packages;

public final class TypeCodes13
{

	public static final int CODE_4 = 4;

	public static final int CODE_0 = 0;

	public static final int CODE_6 = 6;

	public static final int CODE_1 = 1;

	public static final int CODE_5 = 5;

	public static final int CODE_3 = 3;

	public static final int CODE_32 = 32;

	public static final int CODE_2 = 2;

	/**
	 * Runs once, when the class is initialized, so registration happens on first use of
	 * TypeCodes13.
	 */
	static
	{
		TypeRegistry4.register(new TextEncodingMap(TypeCodes13.class, Integer.class));
	}

}

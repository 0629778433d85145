/*
 * Declares 55 integer constants, 0 through 54, each named after its own value, and registers the
 * class with TypeRegistry4 when it loads. No instance can be created, so callers use the constants
 * directly.
 */
package com.spire.pdf.packages;

public final class PdfTokenCodes extends TypeRegistry4
{
	/**
	 * The values cover 0 to 54 with none repeated, though they are not declared in numeric order.
	 */
	public final static int TOKEN_44 = 44;
	public final static int TOKEN_50 = 50;
	public final static int TOKEN_27 = 27;
	public final static int TOKEN_26 = 26;
	public final static int TOKEN_3 = 3;
	public final static int TOKEN_8 = 8;
	public final static int TOKEN_17 = 17;
	public final static int TOKEN_2 = 2;
	public final static int TOKEN_29 = 29;
	public final static int TOKEN_18 = 18;
	public final static int TOKEN_6 = 6;
	public final static int TOKEN_10 = 10;
	public final static int TOKEN_4 = 4;
	public final static int TOKEN_16 = 16;
	public final static int TOKEN_23 = 23;
	public final static int TOKEN_20 = 20;
	public final static int TOKEN_19 = 19;
	public final static int TOKEN_21 = 21;
	public final static int TOKEN_9 = 9;
	public final static int TOKEN_22 = 22;
	public final static int TOKEN_25 = 25;
	public final static int TOKEN_12 = 12;
	public final static int TOKEN_1 = 1;
	public final static int TOKEN_14 = 14;
	public final static int TOKEN_54 = 54;
	public final static int TOKEN_33 = 33;
	public final static int TOKEN_36 = 36;
	public final static int TOKEN_42 = 42;
	public final static int TOKEN_39 = 39;
	public final static int TOKEN_30 = 30;
	public final static int TOKEN_34 = 34;
	public final static int TOKEN_41 = 41;
	public final static int TOKEN_35 = 35;
	public final static int TOKEN_38 = 38;
	public final static int TOKEN_24 = 24;
	public final static int TOKEN_51 = 51;
	public final static int TOKEN_43 = 43;
	public final static int TOKEN_7 = 7;
	public final static int TOKEN_40 = 40;
	public final static int TOKEN_0 = 0;
	public final static int TOKEN_15 = 15;
	public final static int TOKEN_47 = 47;
	public final static int TOKEN_31 = 31;
	public final static int TOKEN_48 = 48;
	public final static int TOKEN_53 = 53;
	public final static int TOKEN_49 = 49;
	public final static int TOKEN_46 = 46;
	public final static int TOKEN_45 = 45;
	public final static int TOKEN_13 = 13;
	public final static int TOKEN_37 = 37;
	public final static int TOKEN_11 = 11;
	public final static int TOKEN_52 = 52;
	public final static int TOKEN_5 = 5;
	public final static int TOKEN_32 = 32;
	public final static int TOKEN_28 = 28;

	/**
	 * Runs once when the class initializes, handing a TagMap3 built from this class and
	 * Integer.class to the inherited register. Reading the constants alone does not trigger this,
	 * because the compiler inlines compile-time int constants.
	 */
	static
	{
		register(new TagMap3(PdfTokenCodes.class, Integer.class));
	}

	/**
	 * The private constructor leaves the class usable only as a holder of constants.
	 */
	private PdfTokenCodes()
	{

	}
}

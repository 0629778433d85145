/*
 * Declares the integer constants 0 through 13 in a holder that cannot be instantiated. When the
 * class is first initialised, it registers itself with TypeRegistry4 through a FlagValueMap that
 * pairs this class with Integer.
 */
package com.spire.pdf.packages;

public final class IntegerTypeCodes2 extends TypeRegistry4 {
	
	static {
		TypeRegistry4.register(new FlagValueMap(
				IntegerTypeCodes2.class, Integer.class));
	}

	public final static int CODE_3 = 3;

	
	public final static int CODE_9 = 9;

	public final static int CODE_13 = 13;

	public final static int CODE_1 = 1;

	public final static int CODE_0 = 0;

	public final static int CODE_10 = 10;

	public final static int CODE_2 = 2;


	public final static int CODE_6 = 6;


	public final static int CODE_7 = 7;


	public final static int CODE_12 = 12;


	public final static int CODE_8 = 8;


	public final static int CODE_5 = 5;


	public final static int CODE_4 = 4;


	public final static int CODE_11 = 11;


	private IntegerTypeCodes2() {
	}

}

/*
 * Holds three integer flag constants and, when the class loads, registers a binding of IntFlags to
 * Integer with TypeRegistry4.
 */
package com.spire.pdf.packages;

public final class IntFlags extends TypeRegistry4 {

	static {
		TypeRegistry4.register(new TypeBinding3(IntFlags.class, Integer.class));
	}

	public static final int FLAG_ZERO = 0x0;
	public static final int FLAG_ONE = 0x1;
	public static final int FLAG_TWO = 0x2;

	private IntFlags() {
		// prevent instantiation
	}

}

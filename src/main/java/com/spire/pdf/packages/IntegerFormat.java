/*
 * Gives five integer constants from zero to four and registers the class with Integer as its value
 * type.
 */
package com.spire.pdf.packages;

/**
 * Integer constants registered together with their value type.
 */
public final class IntegerFormat extends TypeRegistry4 {
	public static final int ZERO = 0x00000000;
	public static final int ONE = 0x00000001;
	public static final int TWO = 0x00000002;
	public static final int THREE = 0x00000003;
	public static final int FOUR = 0x00000004;

	private IntegerFormat() {
	}

	static {
		// Accessing the compile-time constants does not initialize the class, so this registration
		// does not run on that alone.
		TypeRegistry4.register(new TypeRegistration(IntegerFormat.class, Integer.class));
	}

}

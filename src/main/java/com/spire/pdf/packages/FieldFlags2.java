/*
 * Holds int bit-flag constants and, when the class is first initialized, registers itself with
 * TypeRegistry4 as an enum-like entry whose values are Integer.
 */
package com.spire.pdf.packages;

public final class FieldFlags2 extends TypeRegistry4 {
	static {
		TypeRegistry4.register(new EnumTypeEntry(FieldFlags2.class, Integer.class));
	}

	public static final int BIT_0 = 1;
	public static final int BIT_1 = 2;
	public static final int BIT_2 = 4;
	public static final int BIT_3 = 8;
	public static final int BIT_4 = 16;
	public static final int BIT_6 = 64;
	public static final int BIT_7 = 128;
	public static final int BIT_15 = 32768;
	/**
	 * Covers BIT_0 through BIT_3, since 1 + 2 + 4 + 8 = 15.
	 */
	public static final int MASK_LOW4 = 15;
	/**
	 * Equals BIT_15 | BIT_7 | BIT_6 | BIT_3 | BIT_2, that is 32768 + 128 + 64 + 8 + 4.
	 */
	public static final int MASK_HIGH = 32972;

	private FieldFlags2() {
	}
}

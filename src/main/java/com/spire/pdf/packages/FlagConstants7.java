/*
 * Holds int bit flags, each a single bit except ZERO_FLAG, which can be combined with bitwise OR.
 * Bits 9 to 11, 14 and 15 have no constant. Class initialization registers the class with
 * TypeRegistry4 through an AccessFlagMap.
 */
package com.spire.pdf.packages;

@TypeTag2
public final class FlagConstants7
{

	/**
	 * Representing no flag.
	 */
	public static final int ZERO_FLAG = 0; // 0x0

	public static final int FLAG_BIT_0 = 0x1; // 0x1

	public static final int FLAG_BIT_1 = 0x2; // 0x2

	public static final int FLAG_BIT_2 = 0x4; // 0x4

	public static final int FLAG_BIT_3 = 0x8; // 0x8

	public static final int FLAG_BIT_4 = 0x10; // 0x10

	public static final int FLAG_BIT_5 = 0x20; // 0x20

	public static final int FLAG_BIT_6 = 0x40; // 0x40

	public static final int FLAG_BIT_7 = 0x80; // 0x80

	public static final int FLAG_BIT_8 = 0x100; // 0x100

	public static final int FLAG_BIT_12 = 0x1000; // 0x1000

	public static final int FLAG_BIT_13 = 0x2000; // 0x2000

	public static final int FLAG_BIT_16 = 0x10000; // 0x10000

	public static final int FLAG_BIT_17 = 0x20000; // 0x20000

	public static final int FLAG_BIT_18 = 0x40000; // 0x40000

	/**
	 * Reading these compile-time constants is inlined and does not initialize the class, so the
	 * registration runs only when something else triggers initialization.
	 */
	static
	{
		TypeRegistry4.register(new AccessFlagMap(FlagConstants7.class, Integer.class));
	}

}

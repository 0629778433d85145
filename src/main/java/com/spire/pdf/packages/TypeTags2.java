/*
 * Non-instantiable holder of int tag constants 0 to 15 that registers itself with Integer.class in
 * TypeRegistry4.
 */
package com.spire.pdf.packages;

public final class TypeTags2 extends TypeRegistry4
{
	/**
	 * Registration runs once, when the class is initialised; reading a compile-time constant such
	 * as TAG_3 elsewhere is inlined and does not trigger it.
	 */
	static
	{
		TypeRegistry4.register(new TypeRegistration(TypeTags2.class, Integer.class));
	}
	private TypeTags2()
	{}

	public static final int TAG_0 = 0;
	public static final int TAG_1 = 1;
	public static final int TAG_2 = 2;
	public static final int TAG_3 = 3;
	public static final int TAG_4 = 4;
	public static final int TAG_5 = 5;
	public static final int TAG_6 = 6;
	public static final int TAG_7 = 7;
	public static final int TAG_8 = 8;
	public static final int TAG_9 = 9;
	public static final int TAG_10 = 10;
	public static final int TAG_11 = 11;
	public static final int TAG_12 = 12;
	public static final int TAG_13 = 13;
	public static final int TAG_14 = 14;
	public static final int TAG_15 = 15;
}

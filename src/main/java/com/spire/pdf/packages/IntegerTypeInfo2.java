/*
 * Registers a mapping between this class and Integer when the class loads, and holds integer
 * constants; it cannot be instantiated.
 */
package com.spire.pdf.packages;

public final class IntegerTypeInfo2 extends TypeRegistry4 {
	static {
		TypeRegistry4.register(new TypeMapping(IntegerTypeInfo2.class, Integer.class));
	}

	private IntegerTypeInfo2()
	{

	}
	public static final int TAG_ZERO = 0;

	public static final int TAG_ONE = 1;

	public static final int TAG_TWO = 2;

	public static final int LARGEST_BELOW_ONE = 1061109567;

	public static final int TAG_THREE = 3;
}

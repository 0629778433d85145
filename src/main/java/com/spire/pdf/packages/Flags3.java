/*
 * Defines three integer mode constants; class initialization registers Flags3 with Integer.
 */
package com.spire.pdf.packages;

public final class Flags3 {
	public static final int MODE_ZERO = 0;
	public static final int MODE_ONE = 1;
	public static final int MODE_TWO = 2;

	static {
		TypeRegistry4.register(new TypeRegistration(Flags3.class,
				Integer.class));
	}
}

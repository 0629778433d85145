/*
 * Integer constants; the class is registered with TypeRegistry4 through a PolicyFlagSet over
 * Integer values when the class is initialized. FLAG_THREE_A and FLAG_THREE_B share the value 3.
 */
package com.spire.pdf.packages;

public final class StreamFlags2 {

	public static final int FLAG_16 = 16;
	public static final int FLAG_NONE = 0;
	public static final int FLAG_ONE = 1;
	public static final int FLAG_128 = 128;
	public static final int FLAG_32 = 32;
	public static final int FLAG_SEVEN = 7;
	public static final int FLAG_THREE_A = 3;
	public static final int FLAG_THREE_B = 3;

	static {
		// Runs once, at class initialization; reading one of these compile-time int constants does
		// not trigger it, because Java inlines such constants.
		TypeRegistry4.register(new PolicyFlagSet(StreamFlags2.class,
				Integer.class));
	}
}

/*
 * Holds a fixed set of long keys, each built once by TypeUtil.makeKey from a number and a second
 * argument. Loading the class registers a FlagKeys-to-Long mapping with TypeRegistry4. The class
 * cannot be instantiated, so its static fields are its only use.
 */
package com.spire.pdf.packages;

public final class FlagKeys extends TypeRegistry4
{
	/**
	 * Every first argument written with an L suffix is paired with 10, and every plain int
	 * argument with 9. Keep that pairing when adding a key.
	 */
	public static final long TOKEN_KEY_22 = TypeUtil.makeKey(2550136837L, 10);

	public static final long TOKEN_KEY_24 = TypeUtil.makeKey(2550136842L, 10);

	public static final long TOKEN_KEY_20 = TypeUtil.makeKey(671088663, 9);

	public static final long TOKEN_KEY_2 = TypeUtil.makeKey(1207959574, 9);

	public static final long TOKEN_KEY_25 = TypeUtil.makeKey(3355443225L, 10);

	public static final long TOKEN_KEY_EXTRA_1 = TypeUtil.makeKey(2281701377L, 10);

	public static final long TOKEN_KEY_0 = TypeUtil.makeKey(2147772029L, 10);

	public static final long TOKEN_KEY_40 = TypeUtil.makeKey(2550136840L, 10);

	public static final long TOKEN_KEY_EXTRA_2 = TypeUtil.makeKey(1074030207, 9);

	public static final long TOKEN_KEY_33 = TypeUtil.makeKey(2550136843L, 10);

	public static final long TOKEN_KEY_B = TypeUtil.makeKey(671088642, 9);

	public static final long TOKEN_KEY_32 = TypeUtil.makeKey(671088644, 9);

	public static final long TOKEN_KEY_27 = TypeUtil.makeKey(1207959557, 9);

	public static final long TOKEN_KEY_29 = TypeUtil.makeKey(3355443206L, 10);

	public static final long TOKEN_KEY_30 = TypeUtil.makeKey(3355443208L, 10);

	public static final long TOKEN_KEY_28 = TypeUtil.makeKey(3355443207L, 10);

	public static final long TOKEN_KEY_EXTRA_3 = TypeUtil.makeKey(2550136836L, 10);

	public static final long TOKEN_KEY_8 = TypeUtil.makeKey(2550136839L, 10);

	public static final long TOKEN_KEY_10 = TypeUtil.makeKey(2550136841L, 10);

	public static final long TOKEN_KEY_9 = TypeUtil.makeKey(2281701386L, 10);

	public static final long TOKEN_KEY_11 = TypeUtil.makeKey(2281701385L, 10);

	public static final long TOKEN_KEY_7 = TypeUtil.makeKey(2281701401L, 10);

	public static final long TOKEN_KEY_12 = TypeUtil.makeKey(2147772030L, 10);

	public static final long TOKEN_KEY_5 = TypeUtil.makeKey(1074033415, 9);

	public static final long TOKEN_KEY_EXTRA_4 = TypeUtil.makeKey(1207959576, 9);

	public static final long TOKEN_KEY_6 = TypeUtil.makeKey(2550136833L, 10);

	public static final long TOKEN_KEY_C = TypeUtil.makeKey(2550136835L, 10);

	public static final long TOKEN_KEY_T = TypeUtil.makeKey(2550136834L, 10);

	public static final long TOKEN_KEY_S = TypeUtil.makeKey(2281701397L, 10);

	public static final long TOKEN_KEY_A = TypeUtil.makeKey(3355443220L, 10);

	public static final long TOKEN_KEY_N2 = TypeUtil.makeKey(2281701388L, 10);

	public static final long TOKEN_KEY_N3 = TypeUtil.makeKey(2281701387L, 10);

	public static final long TOKEN_KEY_D = TypeUtil.makeKey(3355443213L, 10);

	public static final long TOKEN_KEY_13 = TypeUtil.makeKey(2550136838L, 10);
	
	/**
	 * The fields are computed by a method call, so they are not compile-time constants. Reading
	 * any of them initializes the class, which runs this registration exactly once.
	 */
	static
	{
		TypeRegistry4.register(new TypeMapping(FlagKeys.class, Long.class));
	}
	
	
	
	/**
	 * Private, so no instances exist and only the static members are used.
	 */
	private FlagKeys()
	{}
}

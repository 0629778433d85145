package com.spire.pdf.packages;

/**
 * <p>
 * The TypeCode is a simple enum-like type that defines integer type codes.
 * </p>
 */
@Marker
public final class TypeCode extends TypeRegistry4 {
	public static final int TAG_2 = 2;

	public static final int TAG_3 = 3;

	public static final int TAG_4 = 4;

	public static final int TAG_5 = 5;

	public static final int TAG_6 = 6;

	public static final int TAG_7 = 7;

	public static final int TAG_8 = 8;

	public static final int TAG_9 = 9;

	public static final int TAG_10 = 10;

	static {
		TypeRegistry4.register(new TypeCodeDescriptor(TypeCode.class, Integer.class));
	}

	private TypeCode() {
		// no creation required.
	}

}

/*
 * Declares integer bit-flag constants as an enum-like holder. When the class is loaded, the static
 * block registers it with TypeRegistry4 as a type whose values are Integers. The private
 * constructor prevents instances.
 */
package com.spire.pdf.packages;

@TypeTag2
public final class AccessRights extends TypeRegistry4 {
	public static final int QUERY_VALUE = 1;
	public static final int SET_VALUE = 2;
	public static final int CREATE_SUB_KEY = 4;
	public static final int ENUMERATE_SUB_KEYS = 8;
	public static final int NOTIFY = 16;
	public static final int FLAG_0040 = 32;
	public static final int FLAG_0080 = 64;
	public static final int FLAG_0100 = 128;
	public static final int FLAG_0008 = 256;
	public static final int ALL_ACCESS = 983551;
	public static final int READ_MASK = 131080;
	public static final int FLAG_2000000 = 131296;
	public static final int WRITE_MASK = 33554432;

	static {
		// Registration runs once, on class initialization, before any code reads the type info.
		TypeRegistry4.register(new EnumTypeInfo(AccessRights.class, Integer.class));
	}

	private AccessRights() {
	}
}

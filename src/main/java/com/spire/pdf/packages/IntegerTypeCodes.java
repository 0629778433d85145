/*
 * Four integer kind codes, 0 to 3; loading the class registers it with Integer as its value type.
 */
package com.spire.pdf.packages;

public final class IntegerTypeCodes extends TypeRegistry4 {
	public static final int KIND_THREE = 3;
	public static final int KIND_ZERO = 0;
	public static final int KIND_TWO = 2;
	public static final int KIND_ONE = 1;

	/**
	 * Private, so the class is only used through its constants.
	 */
	private IntegerTypeCodes() {
	}

	static {
		register(new TypeRegistration(IntegerTypeCodes.class, Integer.class));
	}
}

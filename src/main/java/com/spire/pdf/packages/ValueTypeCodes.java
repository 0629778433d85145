/*
 * Two kind codes, 1 and 2; loading the class registers it with Integer through a ValueTypeBinding.
 */
package com.spire.pdf.packages;

public final class ValueTypeCodes extends TypeRegistry4 {
	public static final int KIND_TWO = 2;
	public static final int KIND_ONE = 1;

	private ValueTypeCodes() {
	}

	static {
		register(new ValueTypeBinding(ValueTypeCodes.class, Integer.class));
	}
}

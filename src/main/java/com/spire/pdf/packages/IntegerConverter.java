/*
 * Holds four int constants and, when loaded, registers a DsaKeyConverter pairing this class with
 * Integer.
 */
package com.spire.pdf.packages;

public final class IntegerConverter extends TypeRegistry4 {

	public static final int VALUE_3 = 3, VALUE_0 = 0, VALUE_2 = 2,
			VALUE_1 = 1;

	static {
		register(new DsaKeyConverter(IntegerConverter.class, Integer.class));
	}

	private IntegerConverter() {
	}

}

/*
 * Integer kind codes 0 to 2, registered with TypeRegistry4 as Integer-valued constants when the
 * class loads.
 */
package com.spire.pdf.packages;

public final class NumberTypes extends TypeRegistry4 {
	public final static int KIND_NONE = 0;
	public final static int KIND_FLOAT = 1;
	public final static int KIND_INT = 2;

	static {
		register(new NamedValueSet(NumberTypes.class, Integer.class));
	}

	private NumberTypes() {
	}
}

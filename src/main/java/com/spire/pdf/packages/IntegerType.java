/*
 * Registers a TypeDescriptor pairing this class with Integer when the class initializes. The class
 * cannot be instantiated and only holds constants.
 */
package com.spire.pdf.packages;

public final class IntegerType extends TypeRegistry4 {
	static {
		TypeRegistry4.register(new TypeDescriptor(IntegerType.class, Integer.class));
	}
    private IntegerType() {
    }
    public static final int ZERO = 0;
	public static final int ONE = 1;
	public static final int TWO = 2;
}

/*
 * Builds a flag-enum converter for the given enum type by registering ten named values: one zero
 * entry and nine distinct powers of two.
 */
package com.spire.pdf.packages;

public final class AccessFlagMap2 extends FlagEnumConverter {

	public AccessFlagMap2(Class<?> enumType, Class<? extends Number> enumValueType) {
		super(enumType, enumValueType);

		// Each value added after this zero entry has exactly one bit set, and no two of those
		// entries share a bit.
		addFlag("", (long) 0);
		addFlag((FlagDecoder.decodeString("")), (long) 1);
		addFlag((XorTextDecoder.decode("")), (long) 2);
		addFlag((FlagDecoder.decodeString("")), (long) 4);
		addFlag((XorTextDecoder.decode("")), (long) 16);
		addFlag((FlagDecoder.decodeString("")), (long) 256);
		addFlag((XorTextDecoder.decode("")), (long) 512);
		addFlag((FlagDecoder.decodeString("")), (long) 1024);
		addFlag((XorTextDecoder.decode("")), (long) 2048);
        addFlag((FlagDecoder.decodeString("")), (long) 32768);
	}
}

/*
 * Registers five flags for the given type, with the values 0, 1, 2, 4 and 8; the first three names
 * come from decoding helpers.
 */
package com.spire.pdf.packages;

public final class ObjectTypeRegistry2 extends FlagEnumConverter {
	public ObjectTypeRegistry2(Class type, Class underlyingType) {
		super(type, underlyingType);
		this.addFlag(StringDecoderB.decodeString(""), 0L);
		this.addFlag(OffsetTable4.decodeString(""), 1L);
		this.addFlag(StringDecoderB.decodeString(""), 2L);
		this.addFlag("Named", 4L);
		this.addFlag("System", 8L);
	}
}

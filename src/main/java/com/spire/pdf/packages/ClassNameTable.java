/*
 * Registers four flag labels with the base converter under 0 and the distinct bits 1, 2 and 4, so
 * the flags can be combined.
 */
package com.spire.pdf.packages;

public final class ClassNameTable extends FlagEnumConverter {

	public ClassNameTable(Class fullyAnnotationType,
			Class valueType) {
		super(fullyAnnotationType, valueType);
		addFlag("", 0);
		addFlag(FlagLabelDecoder.decodeString(""), 1);
		addFlag(FlagCodec.decodeString(""), 2);
		addFlag(FlagLabelDecoder.decodeString(""), 4);
	}
}

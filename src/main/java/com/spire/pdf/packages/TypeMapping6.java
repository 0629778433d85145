/*
 * Adds two fixed number entries, 78 and 83, to the base mapping.
 */
package com.spire.pdf.packages;

public final class TypeMapping6 extends TypeMapBase {

	public TypeMapping6(Class index, Class value) {
		super(index, value);
		put(Diagnostics.decodeString(""), 78L);
		put(StringDecoder18.decodeString(""), 83L);
	}

}

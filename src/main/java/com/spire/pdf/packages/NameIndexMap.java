/*
 * Registers four string keys with the base map at construction, mapping them in order to the long
 * values 0 through 3.
 */
package com.spire.pdf.packages;

public final class NameIndexMap extends TypeMapBase {
	public NameIndexMap(Class keyType, Class valueType) {
		super(keyType, valueType);
		
		addValue(EcPointDecoder.decodeString(""), 0L);
		addValue(DigestingInputStream.decodeString(""), 1L);
		addValue(EcPointDecoder.decodeString(""), 2L);
		addValue(DigestingInputStream.decodeString(""), 3L); 
	}
}

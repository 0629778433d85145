/*
 * Builds a TypeMapBase for the given key and value types and adds five decrypted names mapped to
 * the long codes 0, 1, 2, 4 and 5.
 */
package com.spire.pdf.packages;

public final class SymbolMap extends TypeMapBase {
	public SymbolMap(Class keyType, Class valueType) {
		super(keyType, valueType);

		addValue(EncodedStrings.decrypt(""), 0l);
		addValue(HiddenStrings.decrypt(""), 1l);
		addValue(EncodedStrings.decrypt(""), 2l);
		addValue(HiddenStrings.decrypt(""), 4l);
		addValue(EncodedStrings.decrypt(""), 5l);
	}
}

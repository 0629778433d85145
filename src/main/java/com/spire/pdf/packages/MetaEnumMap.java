/*
 * Type map seeded with two decoded names mapped to the long values 0 and 1.
 */
package com.spire.pdf.packages;

public final class MetaEnumMap extends TypeMapBase
{

	public MetaEnumMap(Class keyType, Class valueType) {
		super(keyType, valueType);
		put(PdfFormatException2.decodeString(""), 0L);
		put(RecordList.unscramble(""), 1L);
	}
}

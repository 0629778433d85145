/*
 * Builds a type map holding two entries, each pairing a decoded key string with a fixed long
 * value.
 */
package com.spire.pdf.packages;

public final class ByteOrderMap extends TypeMapBase {
	public ByteOrderMap(final Class keyType, final Class valueType) {
	super(keyType, valueType);

	addEntry(AbstractStringPair.decodeString(""), (long) 0x4d4d);
	addEntry(ObjectStreamReader.decodeString(""), (long) 0x4949);
	}
}

/*
 * Map whose constructor registers three names under the codes 0, 1 and 2 through its parent's
 * addMapping.
 */
package com.spire.pdf.packages;

public final class KeyedValueMap extends BidirectionalMap {

	public KeyedValueMap(Class keyType, Class valueType) {

		super(keyType, valueType);

		addEntry("", 0L);
		addEntry(ContentException.decodeString(""), 1L);
		addEntry(Algorithm.decodeString(""), 2L);
	}

	public void addEntry(String name, long value) {
		addMapping(name, value);
	}
}

/*
 * Seeds a TypeMapBase with fixed name-to-code entries, where "Unknown" maps to 0.
 */
package com.spire.pdf.packages;

public final class AlphaMap extends TypeMapBase {

	public AlphaMap(Class cls1, Class cls2) {
		super(cls1, cls2);
		put("", 84L);
		put("", 77L);
		put("Unknown", 0L);
	}

}

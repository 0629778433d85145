/*
 * Hands both classes to TypeMapBase, then registers two decoded names under codes 0 and 1.
 */
package com.spire.pdf.packages;

public final class TypeCodeMap5 extends TypeMapBase {
	public TypeCodeMap5(Class p11ClassLoader, Class resourceFilterInputStreams) {
		super(p11ClassLoader, resourceFilterInputStreams);
		put(KeyParams.decodeString(""), 0L);
		put(StringKey.decodeString(""), 1L);
	}
}

/*
 * Fills a type map with three decoded text keys, mapped to the long codes 75, 77 and 78.
 */
package com.spire.pdf.packages;

public final class ObjectTypeMap2 extends TypeMapBase {

	public ObjectTypeMap2(Class<?> c, Class<?> keyType) {
		super(c, keyType);
		put(KeyExchange.xorText(""), 75L);
		put(KeyConverter5.decodeText(""), 77L);
		put(KeyExchange.xorText(""), 78L);
	}

}

/*
 * Bidirectional map filled at construction with three string keys for the codes 0, 1 and 2.
 */
package com.spire.pdf.packages;

public final class EncodingMap2 extends BidirectionalMap
{
	public EncodingMap2(Class keys, Class values)
	{
		super(keys, values);
		put(GeometryHolder.decodeString(""), 0L);
		put("", 1L);
		put(XorStringDecoder3.decode(""), 2L);
	}
}

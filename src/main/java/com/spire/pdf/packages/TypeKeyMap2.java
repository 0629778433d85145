/*
 * A final BidirectionalMap whose constructor passes both types up, then maps three decoded string
 * keys to 0, 1 and 2.
 */
package com.spire.pdf.packages;

public final class   TypeKeyMap2 extends BidirectionalMap
{
	public TypeKeyMap2(Class keyType, Class valueType)
	{
		super(keyType, valueType);
		this.addMapping(ClassKey.decodeString(""), 0L);
		this.addMapping(FixedByteArrayOutputStream.decryptString(""), 1L);
		this.addMapping(ClassKey.decodeString(""), 2L);
	}
}

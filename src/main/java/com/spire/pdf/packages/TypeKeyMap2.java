package com.spire.pdf.packages;

public final class   TypeKeyMap2 extends BidirectionalMap
{
	public TypeKeyMap2(Class keyType, Class valueType)
	{
		super(keyType, valueType);
		this.addEntry(ClassKey.decodeString(""), 0L);
		this.addEntry(FixedByteArrayOutputStream.decryptString(""), 1L);
		this.addEntry(ClassKey.decodeString(""), 2L);
	}
}

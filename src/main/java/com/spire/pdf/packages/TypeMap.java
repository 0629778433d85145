/*
 * A BidirectionalMap whose constructor adds four string keys paired with the long codes 0, 2, -1
 * and 1.
 */
package com.spire.pdf.packages;

public final class TypeMap extends BidirectionalMap
{
	@SuppressWarnings("unchecked")
	public TypeMap(Class keyType, Class valueType)
	{
		super(keyType, valueType);
		
		addMapping("", 0L);
		addMapping(EncodedImageSource.decodeString(""), 2L);
		addMapping(SignatureBuilder3.decodeString(""), -1L);
		addMapping(EncodedImageSource.decodeString(""), 1L);
	}
}

/*
 * Type map built on TypeMapBase that registers three string keys mapped to the long codes 0, 1 and
 * 2 at construction.
 */
package com.spire.pdf.packages;

public final class TypeTokenMap extends TypeMapBase{
	
	public TypeTokenMap(Class classKey, Class classValue)
	{
		super(classKey ,classValue);
		
		put("", (long)0);
		put(MessageCatalog3.decodeString(""), (long)1);
		put(StringResources.decodeString(""), (long)2);
	}

}

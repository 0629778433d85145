/*
 * Bidirectional map filled at construction with string keys for the codes 0 through 3.
 */
package com.spire.pdf.packages;

public final class EnumValueMap extends BidirectionalMap
{
	public EnumValueMap(Class keys, Class values)
	{
		super(keys, values);
		put("", 0L);
		put(ExtensionSet.decodeString(""), 1L);

		put(ConstantKeyTwo.decodeString(""), 2L);
		put(ExtensionSet.decodeString(""), 3L);
	}
}

/*
 * Bidirectional map preloaded with two string keys, mapped to the values 1 and 2.
 */
package com.spire.pdf.packages;

public final class KeyMapping extends BidirectionalMap
{
	public KeyMapping(Class class1, Class class2)
	{
		super(class1, class2);

		addMapping(KeyStringsA.decodeString(""), 1L);
		addMapping(ExceptionText.decodeString(""), 2L);
	}
}

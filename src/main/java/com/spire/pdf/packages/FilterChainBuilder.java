/*
 * Collects GeneralName entries in insertion order, one at a time or from an existing
 * ObjectSequence2, and turns them into an ObjectSequence2 on build; adders return this for
 * chaining.
 */
package com.spire.pdf.packages;

import java.util.Vector;

public class FilterChainBuilder
{

	private Vector filters;

	public FilterChainBuilder()
	{
		super();
		filters = new Vector();
	}

	public FilterChainBuilder addFilter(GeneralName filter)
	{
		filters.addElement(filter);
		return this;
	}

	public ObjectSequence2 build()
	{
		// Building leaves the list intact, so build can be called again after more additions.
		final GeneralName[] array = new GeneralName[filters.size()];
		for (int i = 0;; i++)
		{
			if (i == array.length)
			{
				break;
			}
			array[i] = (GeneralName) filters.elementAt(i);
		}
		return new ObjectSequence2(array);
	}

	public FilterChainBuilder addAll(ObjectSequence2 that)
	{
		final GeneralName[] otherArray = that.toArray();
		for (int i = 0; i != otherArray.length;)
		{
			filters.addElement(otherArray[i]);
			i++;
		}
		return this;
	}
}

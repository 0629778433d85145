package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ReadOnlyCollectionBase;

/**
 * Read-only collection of {@link Item2} objects backed by a {@link ReadOnlyCollectionBase}.
 */
public class ItemCollection7 extends ReadOnlyCollectionBase
{
	/** Creates an empty collection. */
	public ItemCollection7()
	{
	}

	/**
	 * Creates a collection pre-populated with the given items.
	 * @param items items to add immediately
	 */
	public ItemCollection7(Item2[] items)
	{
		for (Item2 item : items)
			getInnerList().addItem(item);
	}

	public static ItemCollection7 empty()
	{
		return new ItemCollection7();
	}

	@Override
	public int size()
	{
		return getInnerList().size();
	}
}

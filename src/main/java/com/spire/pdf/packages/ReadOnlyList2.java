/*
 * Wraps an internal list of Item behind the generic collection and enumerable interfaces and
 * reports itself as read-only. Lookup, containment, copy, size and iteration delegate straight to
 * the list. Add, clear and remove check isReadOnly first and throw an unsupported-feature
 * exception instead of changing the list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericCollection;
import com.spire.ms.System.Collections.Generic.IGenericEnumerable;
import com.spire.ms.System.Collections.Generic.IGenericEnumerator;
import com.spire.ms.System.Collections.Generic.List;

public class ReadOnlyList2 implements IGenericCollection<Item>, IGenericEnumerable<Item>
{
	public Item getItem(int index)
	{
		return items.get_Item(index);
	}

	@Override
	public void addItem(Item item)
	{
		// isReadOnly returns true unconditionally in this class, so this check always throws
		// unless a subclass overrides isReadOnly.
		if (isReadOnly())
		{
			throw new UnsupportedFeatureException(Pack.decodeString(""));
		}
		items.addItem(item);
	}

	@Override
	public void clear()
	{
		if (isReadOnly())
		{
			throw new UnsupportedFeatureException(ClearMessages.decodeString(""));
		}
		items.clear();
	}

	@Override
	public boolean containsItem(Item item)
	{
		return items.containsItem(item);
	}

	@Override
	public void copyToTArray(Item[] array, int arrayIndex)
	{
		this.items.copyToTArray(array, arrayIndex);
	}

	@Override
	public boolean isReadOnly()
	{
		return true;
	}

	@Override
	public IGenericEnumerator<Item> iterator()
	{
		return items.iterator();
	}

	@Override
	public int size()
	{
		return items.size();
	}

	@Override
	public boolean removeItem(Item item)
	{
		if (isReadOnly())
		{
			throw new UnsupportedFeatureException(Pack.decodeString(""));
		}
		return items.removeItem(item);
	}

	/**
	 * Reached only through the delegating methods; no shown member returns the list itself.
	 */
	private List<Item> items = new List<>();
}

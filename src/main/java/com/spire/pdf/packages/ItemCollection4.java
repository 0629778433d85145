/*
 * Wraps a generic list of IpAddress2 values that can be locked. Once makeReadOnly has run,
 * addItem, removeItem and clear throw UnsupportedFeatureException, while size, lookup, iteration
 * and copying pass straight to the list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericCollection;
import com.spire.ms.System.Collections.Generic.IGenericEnumerable;
import com.spire.ms.System.Collections.Generic.IGenericEnumerator;
import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class ItemCollection4 implements IGenericCollection<IpAddress2>,
		IGenericEnumerable<IpAddress2>
{
	private IGenericList<IpAddress2> items;

	public ItemCollection4()
	{
		items = new List<IpAddress2>();
	}

	public IpAddress2 getItem(int i)
	{
		return items.get_Item(i);
	}

	@Override
	public boolean removeItem(IpAddress2 item)
	{
		if (isReadOnly())
		{
			throw new UnsupportedFeatureException(
					RecordFileReader.decodeString(""));
		}
		return items.removeItem(item);
	}

	@Override
	public IGenericEnumerator<IpAddress2> iterator()
	{
		return items.iterator();
	}

	@Override
	public void addItem(IpAddress2 item)
	{
		if (isReadOnly())
		{
			throw new UnsupportedFeatureException(RecordFileReader
					.decodeString(""));
		}
		items.addItem(item);
	}

	@Override
	public void clear()
	{
		if (isReadOnly())
		{
			throw new UnsupportedFeatureException(MessageStringsB
					.decodeString(""));
		}
		items.clear();
	}

	@Override
	public int size()
	{
		return items.size();
	}

	/**
	 * The read-only state comes from the backing list, so it changes only when makeReadOnly swaps
	 * in the read-only view.
	 */
	@Override
	public boolean isReadOnly()
	{
		return items.isReadOnly();
	}

	public void makeReadOnly()
	{
		if (!isReadOnly())
		{
			// The cast relies on items still being the List built in the constructor, which holds
			// because this is the only place it is reassigned.
			items = ((List) items).asReadOnly();
		}
	}

	@Override
	public void copyToTArray(IpAddress2[] array, int i)
	{
		items.copyToTArray(array, i);
	}

	@Override
	public boolean containsItem(IpAddress2 item)
	{
		return items.containsItem(item);
	}
}

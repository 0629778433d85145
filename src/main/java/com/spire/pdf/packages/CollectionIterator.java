package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * Walks the items of a list in order; reset goes back to before the first item.
 */
public class CollectionIterator implements IEnumerator<Object>
{
	private final List items;
	private int index;

	public CollectionIterator(List items)
	{
		this.items = items;
	}

	@Override
	public boolean hasNext()
	{
		return index < items.size();
	}

	@Override
	public Object next()
	{
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		return items.get(index++);
	}

	@Override
	public void reset()
	{
		index = 0;
	}
}

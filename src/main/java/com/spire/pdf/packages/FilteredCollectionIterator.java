package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * <code>Iterator</code> over the values of an {@link EntryTable2},
 * optionally skipping entries rejected by an {@link ItemFilter}.
 *
 */
public class FilteredCollectionIterator implements Iterator<EntryItem>
{
	/**
	 * The backing collection.
	 */
	public final EntryTable2 collection;

	/**
	 * Filter used to exclude values at iteration time
	 */
	private ItemFilter filter;

	private int cursor;

	public FilteredCollectionIterator(EntryTable2 collection)
	{
		this.collection = collection;
		this.cursor = 0;
	}

	public FilteredCollectionIterator(EntryTable2 collection,
			ItemFilter predicate)
	{
		this.collection = collection;
		this.cursor = 0;
		this.filter = predicate;
	}

	@Override
	public boolean hasNext()
	{
		if (filter != null)
		{
			while (cursor < collection.getEntryCount())
			{
				if (filter.accepts(collection.getEntry(cursor)))
				{
					return true;
				}
				cursor++;
			}
			return false;
		}
		return (cursor < collection.getEntryCount());
	}

	@Override
	public EntryItem next()
	{
		if (!hasNext())
		{
			throw new NoSuchElementException();
		}

		return collection.getValue(cursor++);
	}

	@Override
	public void remove()
	{
		throw new UnsupportedOperationException(PdfIoException.decodeString(""));
	}
}

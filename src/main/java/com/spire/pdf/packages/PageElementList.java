/*
 * Ordered list of Quadrangle elements that applies each one, in index order, to a canvas and
 * point. Elements are stored untyped in an ArrayList and cast to Quadrangle when read.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class PageElementList extends AbstractStateHolder
{
	private ArrayList items;

	public PageElementList()
	{
		items = new ArrayList();
	}

	public PageElementList(int capacity)
	{
		items = new ArrayList(capacity);
	}

	public void removeAt(int index)
	{
		items.remove(index);
	}

	@Override
	public void apply(PdfCanvas2 fontContext, Point4 point)
	{
		// count() is re-read on each pass of the loop.
		for (int i = 0; i < count(); i++)
		{
			elementAt(i).apply(fontContext, point);
		}
	}

	public int count()
	{
		return items.size();
	}

	public Quadrangle elementAt(int index)
	{
		return (Quadrangle) items.get(index);
	}

	public void setAt(int index, Quadrangle element)
	{
		// Only an index at or past the end is rejected here; negative indexes are passed on to
		// set.
		if (index >= count())
		{
			throw new IllegalArgumentException(ListMessages.decode(""));
		}

		items.set(index, element);
	}

	public void add(Quadrangle element)
	{
		msArrayList.add(items, element);
	}

	public void addAll(PageElementList toAdd)
	{
		Iterator iter = toAdd.items.iterator();

		while (iter.hasNext())
		{
			add((Quadrangle) iter.next());
		}
	}
}

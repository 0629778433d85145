/*
 * Cursor over ItemState objects that skips every item whose isModified is true. moveNext walks
 * index forward from before the first item, and movePrevious walks count backward from the end.
 * Both split methods process the range between the two, index+1 to count-1: splitWithLimit marks
 * its items Kept or Dropped, and splitByKind regroups them by that mark and resets it to None.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Comparator;

public class ItemCursor
{
	private ArrayList items; 

	/**
	 * A value of -1 means no item has been visited yet; current() is valid only after moveNext has
	 * returned true.
	 */
	private int index = -1; 
	/**
	 * Exclusive upper bound of the unvisited range. It starts at the list size, so last() is meant
	 * for use after movePrevious has returned true.
	 */
	private int count;
	

	
	public ItemCursor(ArrayList items)
	{
		this.items = items;
		
		this.count = items.size();
	}
	

	public ItemCursor(ArrayList items,Comparator andSort)
	{
		this.items = items;
		
		this.items.sort(andSort);
		this.count = items.size();
	}
	
	public ItemState current()
	{
		return (ItemState)items.get(index);
	}

	public ItemState last()
	{
		return (ItemState)items.get(count);
	}
	

	public boolean movePrevious()
	{
		while (count > 0) 
		{
			count--;
			
			if (!((ItemState)items.get(count)).isModified()) 
			{
				return true; 
			}
		}
		
		return false;
	}
	
	public void clear()
	{
		items.clear();
	}
	

	public ArrayList splitByKind()
	{
		ArrayList kept = new ArrayList();
		ArrayList dropped = new ArrayList();
		
		for (int i = index + 1; i < count;i++)
		{
			ItemState ii = (ItemState)items.get(i);
			
			if (!ii.isModified()) 
			{
				if (ii.getState() == ItemStatus.Kept) 
				{
					msArrayList.add(kept,items.get(i));
					
				}
				else 
				{
					msArrayList.add(dropped,items.get(i));
				}
				
				// Modified items are left out of both groups and keep their state.
				ii.setState(ItemStatus.None);
			}
		}
				

		
		// The result is a two-element list, with the kept list first and the dropped list second.
		ArrayList ii = new ArrayList();
		
		msArrayList.add(ii,kept);
		
		msArrayList.add(ii,dropped);

		return ii;
	}

	public boolean moveNext()
	{
		while (index < items.size() - 1)
		{
			index++;
			
			if (!((ItemState)items.get(index)).isModified())
			{
				return true;
			}
		}
		
		return false;
	}
	
	public int size()
	{
		return items.size();
	}

	
	public ArrayList splitWithLimit(int addingSize)
	{
		ArrayList kept = new ArrayList();
		ArrayList dropped = new ArrayList();
		
		// Number of items to keep: with 20 items and addingSize 3 it is (20 - 12) / 2 = 4, so the
		// first four unmodified items are Kept and the rest Dropped; a hint of zero or less drops
		// them all.
		int limitHint = (items.size() - 4 * addingSize) / 2; 
		
		for (int i = index + 1; i < count; ++i)
		{
			ItemState current = (ItemState)items.get(i);
		
			if (!current.isModified())
			{
				if (limitHint > 0)
				{
					current.setState(ItemStatus.Kept);
					
					msArrayList.add(kept,items.get(i));
					
					limitHint--;
				}
				else
				{
					current.setState(ItemStatus.Dropped);
												
					msArrayList.add(dropped,items.get(i));
				}
			}
		}
		

		
		ArrayList ii = new ArrayList();
		
		msArrayList.add(ii,kept);
		
		msArrayList.add(ii,dropped);
	
		return ii;
	}
}

/*
 * Keeps a list of radio-button items together with a PDF array of references to them, which
 * getElement exposes as the wrapped object. Every add, insert and remove changes both the array
 * and the base list at the same index, so the two stay aligned position by position. Each of these
 * calls also sets or clears the item's parent field, which adds the item's widget to its page's
 * annotations or takes it off.
 */
package com.spire.pdf.fields;

import com.spire.pdf.PdfCollection;
import com.spire.pdf.htmlconverter.qt.FRect;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.Alias;
import com.spire.pdf.packages.KeyType;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfReference2;

import java.util.Iterator;

public class PdfRadioButtonItemCollection extends PdfCollection implements IPdfWrapper
{
	/**
	 * Holds one reference per item, in the same order as the base list, so index i here refers to
	 * item i there.
	 */
	private PdfArray2 entries = new PdfArray2();
	/**
	 * Radio field that each added or inserted item receives as its parent.
	 */
	private PdfRadioButtonListField owner = null;

	public PdfRadioButtonItemCollection(PdfRadioButtonListField owner)
	{
		this.owner = owner;
	}

	private void removeElement(PdfRadioButtonListItem item) throws Exception
	{
		// Removing an item that is not in the list is silently ignored.
		if (getList().contains(item))
		{
			int index = getList().indexOf(item);
			entries.removeAt(index);
			// Clearing the parent also takes the item's widget off its page's annotations.
			item.setParentField(null);
			getList().removeItem(index);
		}
	}

	private int appendItem(PdfRadioButtonListItem item) throws Exception
	{
		entries.add(new PdfReference2(item));
		item.setParentField(owner);
		getList().addItem(item);
		// The new item sits at the end, so its index is size minus one; for example, the third
		// item added returns 2.
		return getList().size() - 1;
	}

	private void insertAt(int index, PdfRadioButtonListItem item) throws Exception
	{
		entries.insert(index, new PdfReference2(item));
		item.setParentField(owner);
		getList().insertItem(index, item);
	}

	private void clearEntries() throws Exception
	{
		// Every item is detached from the owner before both stores are emptied, so each widget
		// leaves its page annotations first.
		for (Iterator iter = getList().iterator(); iter.hasNext();)
		{
			PdfRadioButtonListItem item = (PdfRadioButtonListItem)iter.next();
			item.setParentField(null);
		}
		entries.clear();
		getList().clear();
	}

	public boolean containsItem(PdfRadioButtonListItem item)
	{
		return getList().contains(item);
	}

	public void removeAt(int index) throws Exception
	{
		// Out-of-range indices are rejected before either store changes, including any index on an
		// empty collection.
		if (index < 0 || index >= getList().size())
		{
			throw new IllegalArgumentException(KeyType.decode(""));
		}
		PdfRadioButtonListItem item = (PdfRadioButtonListItem)getList().get_Item(index);
		entries.removeAt(index);
		item.setParentField(null);
		getList().removeItem(index);
	}

	public int indexOfItem(PdfRadioButtonListItem item)
	{
		return getList().indexOf(item);
	}

	@Override
	@Alias @Deprecated
	public PdfObject3 getElement()
	{
		return entries;
	}

	public int add(PdfRadioButtonListItem item) throws Exception
	{
		if (item == null)
		{
			throw new NullPointerException(FRect.decode(""));
		}
		return appendItem(item);
	}

	public PdfRadioButtonListItem getItem(int index)
	{
		return (PdfRadioButtonListItem)getList().get_Item(index);
	}

	public void insert(int index, PdfRadioButtonListItem item) throws Exception
	{
		if (item == null) throw new NullPointerException(KeyType.decode(""));
		insertAt(index, item);
	}

	public void clearItems() throws Exception
	{
		clearEntries();
	}

	public void remove(PdfRadioButtonListItem item) throws Exception
	{
		if (item == null)
		{
			throw new NullPointerException(FRect.decode(""));
		}
		removeElement(item);
	}
}

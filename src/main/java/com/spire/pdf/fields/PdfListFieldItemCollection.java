package com.spire.pdf.fields;

import com.spire.pdf.PdfCollection;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.Alias;
import com.spire.pdf.packages.NamedBlob;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.XorStringDecoder6;

/// <summary>
/// Represents a collection of the text items in list-based form field.
/// </summary>
public class PdfListFieldItemCollection extends PdfCollection implements IPdfWrapper
{
	/**
	 * Field that contains the data of collection.
	 */
	private PdfArray2 entries = new PdfArray2();

	/**
	 * Removes a TextItem from the collection at the specified index.
	 * @param index Position of the element which has to be removed.
	 */
	public void removeAt(int index)
	{
		if (index < 0 || index >= getList().size())
		{
			throw new NullPointerException("");
		}
		removeFromList(index);
	}

	/// <summary>
	/// Removes a TextItem from the collection.
	/// </summary>
	/// <param name="textItem">Element that needs to be removed.</param>
	public void removeObject(PdfListFieldItem textItem)
	{
		if (textItem == null)
		{
			throw new NullPointerException(NamedBlob.decode(""));
		}
		if (getList().contains(textItem))
		{
			removeElement(textItem);
		}
	}

	/// <summary>
	/// Removes from entries.
	/// </summary>
	/// <param name="index">The index.</param>
	private void removeFromList(int index)
	{
		entries.removeAt(index);
		getList().removeItem(index);
	}

	/// <summary>
	/// Removes the element.
	/// </summary>
	/// <param name="textItem">The text item.</param>
	private void removeElement(PdfListFieldItem textItem)
	{
		int index = getList().indexOf(textItem);
		entries.removeAt(index);
		getList().removeItem(index);
	}

	/// <summary>
	/// Add an item to collection.
	/// </summary>
	/// <param name="item">Itam that will be added.</param>
	/// <returns>return index of the added object.</returns>
	public int add(PdfListFieldItem item)
	{
		int index = 0;
		if (item == null)
		{
			throw new NullPointerException(NamedBlob.decode(""));
		}
		index = appendItem(item);
		return index;
	}

	/// <summary>
	/// Appends an item to collection.
	/// </summary>
	/// <param name="item">Itam that will be appended.</param>
	/// <returns>return index of the appended object.</returns>
	private int appendItem(PdfListFieldItem item)
	{
		entries.add(TypeUtil.cast(item, IPdfWrapper.class).getElement());
		getList().addItem(item);
		return getList().size() - 1;
	}

	/// <summary>
	/// Inserts an item into the collection at the specified index.
	/// </summary>
	/// <param name="index">Index of the insert.</param>
	/// <param name="item">Item for insertion.</param>
	private void insertAt(int index, PdfListFieldItem item)
	{
		entries.insert(index, TypeUtil.cast(item, IPdfWrapper.class).getElement());
		getList().insertItem(index, item);
	}

	/// <summary>
	/// Searches for an item and returns the index of the first occurrence in a PdfListField collection.
	/// </summary>
	public int indexOfItem(PdfListFieldItem item)
	{
		return getList().indexOf(item);
	}

	/// <summary>
	/// Gets a TextItem with specified index from collection.
	/// </summary>
	/// <param name="index">Index of the element.</param>
	/// <returns>return selected object.</returns>
	public PdfListFieldItem getItem(int index)
	{
		return (PdfListFieldItem)getList().get_Item(index);
	}

	/// <summary>
	/// Determines whether the collection of items contains a specific item.
	/// </summary>
	public boolean containsItem(PdfListFieldItem item)
	{
		return getList().contains(item);
	}

	/// <summary>
	/// Inserts an item into the collection at the specified index.
	/// </summary>
	public void insert(int index, PdfListFieldItem item)
	{
		if (item == null)
			throw new NullPointerException(XorStringDecoder6.decode(""));
		insertAt(index, item);
	}

	/// <summary>
	/// Clears the collection of all its items.
	/// </summary>
	public void clearItems()
	{
		entries.clear();
		getList().clear();
	}

	/**
	 * Returns a collection of wrapped elements.
	 */
	@Override
	@Alias @Deprecated
	public PdfObject3 getElement()
	{
		return entries;
	}

	/**
	 * Returns the items at specified selected indices
	 */
	public PdfListFieldItem[] getItemsAt(int[] indices)
	{
		PdfListFieldItem[] items = new PdfListFieldItem[indices.length];
		for (int i = 0; i < indices.length; i++)
		{
			items[i] = getItem(indices[i]);
		}
		return items;
	}
}

/*
 * Holds PdfFieldWidgetItem elements in the inherited list. Reads check the index against the count
 * before casting, and adding a null element throws NullPointerException.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfCollection;
import com.spire.pdf.widget.PdfFieldWidgetItem;

/**
 * Represents a collection of {@link PdfFieldWidgetItem} objects.
 */
public class PdfElementCollection extends PdfCollection
{
	public PdfFieldWidgetItem getElement(int index)
	{
		if(index < 0 || index >= this.getCount())
		{
			throw new IndexOutOfBoundsException("index");
		}
		else
		{
			return TypeUtil.castTo(this.getList().get_Item(index),PdfFieldWidgetItem.class);
		}
	}

	public void addElement(PdfFieldWidgetItem element)
	{
		if(element == null)
		{
			throw new NullPointerException(CollectionMessages.decodeString(""));
		}
		else
		{
			this.getList().addItem(element);
		}
	}
}

package com.spire.pdf.packages;

import com.spire.pdf.PdfCollection;

/**
 * Represents a collection of {@link PdfPageElement} objects.
 */
public class PdfElementCollection extends PdfCollection
{
	public PdfPageElement getElement(int index)
	{
		if(index < 0 || index >= this.getCount())
		{
			throw new IndexOutOfBoundsException("index");
		}
		else
		{
			return TypeUtil.castTo(this.getList().get_Item(index),PdfPageElement.class);
		}
	}

	public void addElement(PdfPageElement element)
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

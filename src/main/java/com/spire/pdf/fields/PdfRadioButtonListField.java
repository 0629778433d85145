/*
 * Models a radio-button group field that tracks a single selected index over a lazily built item
 * collection. On construction the radio bit is added to the field's flags and a name is written
 * into the field dictionary. Selecting an item by index or by value writes that item's value as a
 * name into the field dictionary and into the item's widget dictionary. draw hands painting to
 * each item in turn.
 */
package com.spire.pdf.fields;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.packages.DefaultRule;
import com.spire.pdf.packages.FieldFlags;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.StringDecryptorAlt;

public class PdfRadioButtonListField extends PdfField
{
	private PdfRadioButtonItemCollection itemCollection = null;
	/**
	 * -1 means nothing is selected; otherwise this is an index into the item collection.
	 */
	private int selectedIndex = -1;

	public PdfRadioButtonListField(PdfPageBase page, String name)
	{
		super(page, name);
		// ORs the radio bit into the current flag mask, so flags that are already set are kept.
		this.setFlags(FieldFlags.fromMask(FieldFlags.toMask(this.getFlags()) | FieldFlags.RADIO.getValue()));
		this.getDictionary().put("", new PdfName("Btn"));
	}

	public int getSelectedIndex()
	{
		return selectedIndex;
	}

	public void setSelectedIndex(int value)
	{
		// Goes through getItems so the collection exists before it is counted; an empty group
		// rejects every index.
		if (value < 0 || value >= this.getItems().getCount())
		{
			throw new IllegalArgumentException(StringDecryptorAlt.decode(""));
		}
		// Re-selecting the current index writes nothing.
		if (selectedIndex != value)
		{
			selectedIndex = value;
			PdfRadioButtonListItem item = itemCollection.getItem(selectedIndex);
			this.getDictionary().setName("", item.getValue());
			this.getDictionary().setName("", item.getValue());
			item.getWidget().getDictionary().put("", new PdfName(item.getValue()));
		}
	}

	public PdfRadioButtonListItem getSelectedItem()
	{
		return selectedIndex != -1 ? itemCollection.getItem(selectedIndex) : null;
	}


	public String getSelectedValue()
	{
		return itemCollection.getItem(selectedIndex).getValue();
	}

	/// <summary>
	/// Gets a collection of the items of radio button field.
	/// </summary>
	public PdfRadioButtonItemCollection getItems()
	{
		if (this.itemCollection == null)
		{
			this.itemCollection = new PdfRadioButtonItemCollection(this);
			// The collection is put into the dictionary only when it is first created, so later
			// calls return the same instance.
			this.getDictionary().putWrapper("", this.itemCollection);
		}
		return this.itemCollection;
	}

	@Override
	public boolean getRequired()
	{
		return super.getRequired();
	}

	@Override
	public void setRequired(boolean value)
	{
		super.setRequired(value);
	}

	@Override
	public void draw()
	{
		int cnt = this.getItems().getCount();
		for (int i = 0; i < cnt; i++)
		{
			// A failure in one item is printed, and the loop goes on to the remaining items.
			try
			{
				this.getItems().getItem(i).draw();
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}

	public void selectByValue(String value)
	{
		if (value == null) throw new NullPointerException(DefaultRule.decode(""));
		// Every matching item is selected in turn, so with duplicate values the last match wins;
		// with no match the selection stays as it was.
		for (int i = 0; i < itemCollection.getCount(); i++)
		{
			if (itemCollection.getItem(i).getValue().equals(value))
			{
				setSelectedIndex(i);
			}
		}
	}
}

package com.spire.pdf.fields;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.packages.FieldFlags;
import com.spire.pdf.packages.NullMessageDecoder;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.RangeMessageDecoder;

import java.util.Arrays;
import java.util.EnumSet;

public abstract class PdfListField extends PdfAppearanceField
{
	private PdfListFieldItemCollection items = null;
	private int[] selectedIndices = { -1 };
	private boolean commitOnSelChange = false;

	public PdfListField()
	{
	}

	public PdfListField(PdfPageBase page, String name) throws Exception
	{
		super(page, name);
	}

	/// <summary>
	/// Gets the collection of items in this list field.
	/// </summary>
	public PdfListFieldItemCollection getItems()
	{
		if (items == null)
		{
			items = new PdfListFieldItemCollection();
			getDictionary().putWrapper("Opt", items);
		}
		return items;
	}

	/// <summary>
	/// Gets the selected items in this list field.
	/// </summary>
	public PdfListFieldItem[] getSelectedItems()
	{
		return items.getItemsAt(selectedIndices);
	}

	/// <summary>
	/// Gets the indices of the selected items in this list field.
	/// </summary>
	public int[] getSelectedIndices()
	{
		return selectedIndices;
	}

	/// <summary>
	/// Gets the values of the selected items in this list field.
	/// </summary>
	public String[] getSelectedValues()
	{
		PdfListFieldItem[] selectItems = items.getItemsAt(selectedIndices);
		String[] selectValues = new String[selectItems.length];
		for (int i = 0; i < selectItems.length; i++)
		{
			selectValues[i] = selectItems[i].getValue();
		}
		return selectValues;
	}

	/// <summary>
	/// Selects the items whose values match the given values.
	/// </summary>
	public void setSelectedValues(String[] values)
	{
		if (values == null)
		{
			throw new NullPointerException(NullMessageDecoder.decode(""));
		}
		int[] indices = new int[values.length];
		for (int i = 0; i < values.length; i++)
		{
			indices[i] = -1;
			for (int j = 0; j < items.getCount(); j++)
			{
				if (items.getItem(j).getValue().equals(values[i]))
				{
					indices[i] = j;
				}
			}
		}
		setSelectedIndices(indices);
	}

	/// <summary>
	/// Indicates if the field's value should be committed as soon as the selection changes (true) or not (false).
	/// </summary>
	public boolean getCommitOnSelChange()
	{
		return commitOnSelChange;
	}

	public void setSelectedIndices(int[] value)
	{
		// Validate indices.
		for (int i = 0; i < value.length; i++)
		{
			if (value[i] < 0 || value[i] >= getItems().getCount())
			{
				throw new IllegalArgumentException(RangeMessageDecoder.decode(""));
			}
		}
		if (selectedIndices != value)
		{
			selectedIndices = value;
			Arrays.sort(value);
			// Store the indices in ascending order, as the I entry holds them.
			int[] tempValue = new int[value.length];
			for (int i = 0, j = -1; i < value.length; i++)
			{
				tempValue[++j] = value[i];
			}
			getDictionary().put("", new PdfArray2(tempValue));
		}
	}

	/// <summary>
	/// Indicates if the field's value should be committed as soon as the selection changes (true) or not (false).
	/// </summary>
	/// <remarks>
	/// Also updates the field's flags.
	/// </remarks>
	public void setCommitOnSelChange(boolean value)
	{
		if (value != commitOnSelChange)
		{
			commitOnSelChange = value;
			if (commitOnSelChange)
			{
				EnumSet<FieldFlags> setValue = getFlags().clone();
				setValue.add(FieldFlags.COMMIT_ON_SEL_CHANGE);
				setFlags(setValue);
			}
			else
			{
				EnumSet<FieldFlags> setValue = getFlags().clone();
				setValue.remove(FieldFlags.COMMIT_ON_SEL_CHANGE);
				setFlags(setValue);
			}
		}
	}

	@Override
	public void draw()
	{
		super.draw();
	}

	@Override
	public void registerListener()
	{
		super.registerListener();
		getDictionary().put("", new PdfName(""));
	}
}

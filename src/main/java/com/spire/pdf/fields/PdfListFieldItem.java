package com.spire.pdf.fields;

import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.Alias;
import com.spire.pdf.packages.FieldLabelDecoder;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.StringUtils2;

/// <summary>
/// Represents the text items that are presented in list-based field.
/// </summary>
public class PdfListFieldItem implements IPdfWrapper
{
	private int textIndex = 1;
	private int valueIndex = 0;
	private String text = "";
	private String value = "";
	private PdfArray2 options = new PdfArray2();

	/// <summary>
	/// Initializes an empty instance of the <c>PdfListFieldItem</c> class.
	/// </summary>
	public PdfListFieldItem()
	{
		setTextAndValue(text, value);
	}

	/**
	 * Initializes a new instance of the <c>PdfListFieldItem</c> class.
	 */
	public PdfListFieldItem(String text, String value)
	{
		setTextAndValue(text, value);
	}

	/// <summary>
	/// Gets a text presented in the list item.
	/// </summary>
	public String getText() {
	    return text;
	}

	/// <summary>
	/// Sets a text presented in the list item.
	/// </summary>
	public void setText(String value)
	{
		if (value == null)
		{
			throw new NullPointerException("Text");
		}
		if (!StringUtils2.equalsNullSafe(text, value))
		{
			text = value;
			((PdfString) options.getItem(textIndex)).setText(text);
		}
	}

	/// <summary>
	/// Gets the value of the list item.
	/// </summary>
	public String getValue()
	{
		return value;
	}

	/// <summary>
	/// Sets the value of the list item.
	/// </summary>
	public void setValue(String value)
	{
		if (value == null)
		{
			throw new NullPointerException(FieldLabelDecoder.decode(""));
		}
		if (!StringUtils2.equalsNullSafe(this.value, value))
		{
			this.value = value;
			((PdfString)options.getItem(valueIndex)).setText(this.value);
		}
	}

	/// <summary>
	/// Stores the text and value and adds them to the options array.
	/// </summary>
	/// <param name="text">Text of the list item.</param>
	/// <param name="value">Value of the list item.</param>
	private void setTextAndValue(String text, String value)
	{
		if (valueIndex < textIndex)
		{
			options.add(new PdfString(value));
			options.add(new PdfString(text));
		}
		else
		{
			options.add(new PdfString(text));
			options.add(new PdfString(value));
		}
		this.text = text;
		this.value = value;
	}

	@Override
	@Alias @Deprecated
	public PdfObject3 getElement()
	{
		return options;
	}
}

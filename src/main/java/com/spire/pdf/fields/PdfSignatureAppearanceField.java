package com.spire.pdf.fields;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.annotations.appearance.PdfAppearance;
import com.spire.pdf.graphics.PdfTemplate;

/// <summary>
/// Represents the base class for signature form fields that are provided with appearance settings.
/// </summary>
public abstract class PdfSignatureAppearanceField extends PdfSignatureStyledField
{
	public PdfSignatureAppearanceField()
	{
	}

	public PdfSignatureAppearanceField(PdfPageBase page, String name)
	{
		super(page, name);
	}

	/// <summary>
	/// Gets the appearance of the signature form field.
	/// </summary>
	public PdfAppearance getAppearance()
	{
		return this.getWidget().getAppearance();
	}

	@Override
	public void updateFlags()
	{
		super.updateFlags();
	}

	public void setTemplate(PdfTemplate value)
	{
		//empty
	}

	@Override
	public void draw()
	{
		try
		{
			super.draw();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}

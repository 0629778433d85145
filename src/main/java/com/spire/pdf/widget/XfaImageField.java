package com.spire.pdf.widget;

import com.spire.pdf.packages.Image;
import com.spire.pdf.packages.ByteArrayStream;
import com.spire.pdf.packages.Base64;
import com.spire.pdf.packages.DataConverter;
import com.spire.pdf.packages.PdfBitmap4;

/// Represents image field on XFA form.
public class XfaImageField extends XfaField
{
	/// Initializes a new instance of the <see cref="T:Spire.Pdf.Widget.XfaImageField" /> class.
	/// The form.
	/// The name.
	/// The xpath.
	public XfaImageField(XFAForm form, String name, String xpath)
			 {
		super(form, name, xpath);
	}

	/**  
	*if set base64 string,create image.
	*/
	private void loadImage()
	{
		imageBase64 = getFieldData().get(getName());
		if (imageBase64 != null && !("".equals(imageBase64)))
		{
			try
			{
				byte[] decoded = Base64.decode(imageBase64);
				ByteArrayStream memory = new ByteArrayStream(decoded);
				try
				{
					imageData = new PdfBitmap4(memory);
				}
				finally
				{
					if (memory != null)
						memory.close();
				}
			}
			catch (Exception xe)
			{
				imageData = null;
			}
		}
		else
		{
			imageData = null;
		}
	}

	/**  
	*set base64 string.
	*/
	private void applyBase64Image(String bs)
	{
		imageBase64 = bs;
		imageData = null;
		getFieldData().set(getName(), bs);
		if (bs != null && !("".equals(bs)))
		{
			try
			{
				byte[] decoded = Base64.decode(bs);
				ByteArrayStream memory = new ByteArrayStream(decoded);
				try
				{
					imageData = new PdfBitmap4(memory);
				}
				finally
				{
					if (memory != null)
						memory.close();
				}
			}
			catch (Exception xe)
			{
				imageData = null;
			}
		}
	}

	/**  
	*create base64 string.
	*/
	private void applyImage(PdfBitmap4 value)
	{
		imageData = value;
		imageBase64 = "";
		if (value != null)
		{
			try
			{
				ByteArrayStream memory = new ByteArrayStream();
				value.save(memory, value.getRawFormat());
				imageBase64 = DataConverter.toBase64(memory.toArray());
			}
			catch (Exception xe)
			{
			}
		}
		getFieldData().set(getName(), imageBase64);
	}

	private String imageBase64 = "";

	/// Gets or sets the image value base64.
	/// The image value base64.
	public void setImageValueBase64(String value)
	{
		applyBase64Image(value);
	}

	private PdfBitmap4 imageData;

	/// Gets the image data.
	/// The image data.
	public PdfBitmap4 getImageData()
	{
		if (!valueParsed)
		{
			loadImage();
			valueParsed = true;
		}
		return imageData;
	}

	/// Gets the image.
	public Image getImage()
	{
		return getImageData() == null ? null : getImageData().toImage();
	}

	/// Gets or sets the image value base64.
	/// The image value base64.
	public String getImageValueBase64()
	{
		if (!valueParsed)
		{
			loadImage();
			valueParsed = true;
		}
		return imageBase64;
	}

	/**
	 * Sets the image.
	 * 
	 * @param value
	 *            The value.
	 */
	public void setImage(Image value)
	{
		applyImage(value == null ? null : new PdfBitmap4(value));
	}

}

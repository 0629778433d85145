/*
 * Builds a 3D background dictionary from an opaque flag and an optional RGB color. initDictionary
 * registers a Pdf3DBackgroundBinding handler and sets Type. The setters only change fields; the
 * other entries are written by buildDictionary, which the private onChange runs.
 */
package com.spire.pdf.annotations;

import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.Alias;
import com.spire.pdf.packages.Pdf3DBackgroundBinding;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfBoolean;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfObjectHolder;

public class Pdf3DBackground implements IPdfWrapper
{

	private boolean opaque;
	private PdfRGBColor color;
	private PdfDictionary5 dictionary;
	public Pdf3DBackground()
	{
		opaque = false;
		dictionary = new PdfDictionary5();
		initDictionary();
	}

	public Pdf3DBackground(PdfRGBColor color)
	{
		// Chaining to this() first creates the dictionary and registers the handler before the
		// color is stored.
		this();
		this.color = color;
	}
	
	private void onChange(Object sender, PdfObjectHolder holder)
	{
		buildDictionary();
	}
	
	/**
	 * Static entry that lets code outside this class reach the private onChange.
	 */
	public static void invokeOnChange(Pdf3DBackground obj, Object sender, PdfObjectHolder holder) {
		obj.onChange(sender, holder);
	}

	public boolean isOpaque()
	{
		return opaque;
	}

	/**
	 * 
	 * Gets and sets the color of the PDF background
	 */
	public void setColor(PdfRGBColor value)
	{
		this.color = value;
	}

	public void setOpaque(boolean value)
	{
		opaque = value;
	}

	/**
	 * Gets the dictionary of the background.
	 */
	public PdfDictionary5 getDictionary()
	{
		return dictionary;
	}

	@Override
	@Alias
	@Deprecated
	public PdfObject3 getWrappedElement()
	{
		return dictionary;
	}

	public void buildDictionary()
	{
		getDictionary().setItem("Subtype",
				new PdfName(""));
		getDictionary().setProperty("",
				new PdfName("DeviceRGB"));
		getDictionary().setProperty("", new PdfBoolean(opaque));
		// With no color, no color array is written. Each component is masked to its low 8 bits
		// (0..255) and divided by COLOR_SCALE, so 255 gives 1.0 and 128 gives about 0.502.
		if (color != null)
		{
			PdfArray2 arr = new PdfArray2();
			arr.insert(0, new PdfNumber2((color.getR() & 0xff) / COLOR_SCALE));
			arr.insert(1, new PdfNumber2((color.getG() & 0xff) / COLOR_SCALE));
			arr.insert(2, new PdfNumber2((color.getB() & 0xff) / COLOR_SCALE));
			getDictionary().setItem("", new PdfArray2(arr));
		}
	}

	public PdfRGBColor getColor()
	{
		return color;
	}

	public void initDictionary()
	{
		dictionary.handlers.add(new Pdf3DBackgroundBinding(this));
		getDictionary().setProperty("Type",
				new PdfName(""));
	}
	/**
	 * Maps a 0..255 component onto 0..1.
	 */
	private static final float COLOR_SCALE = (float) 255;
}

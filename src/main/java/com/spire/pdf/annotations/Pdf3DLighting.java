/*
 * Builds a 3D lighting scheme dictionary. initDictionary registers a LightingAdapter handler and
 * writes Type once, while buildDictionary, run through the private onChange, writes Subtype from
 * the current style's name.
 */
package com.spire.pdf.annotations;

import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.Alias;
import com.spire.pdf.packages.LightingAdapter;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfObjectHolder;

public class Pdf3DLighting implements IPdfWrapper
{

	private Pdf3DLightingStyle style;
	private PdfDictionary5 dictionary;

	public Pdf3DLighting()
	{

		dictionary = new PdfDictionary5();

		initDictionary();
	}

	public Pdf3DLighting(Pdf3DLightingStyle schemeStyle)
	{
		this();
		// The no-argument constructor leaves style null, and buildDictionary calls
		// style.getName(), so a style must be set before it runs.
		style = schemeStyle;

	}
	
	private void onChange(Object sender, PdfObjectHolder holder)
	{
		buildDictionary();
	}
	
	/**
	 * Static entry giving outside code access to the private onChange.
	 */
	public static void invokeOnChange(Pdf3DLighting obj, Object sender, PdfObjectHolder holder) {
		obj.onChange(sender, holder);
	}

	/**
	 * Gets the dictionary of the lighting scheme.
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

		getDictionary().setProperty("Subtype", new PdfName(style.getName()));

	}

	/**
	 * Gets and sets the lighting style
	 * 
	 */
	public Pdf3DLightingStyle getStyle()
	{
		return style;
	}

	public void setStyle(Pdf3DLightingStyle value)
	{
		// Only stored; Subtype changes on the next rebuild.
		style = value;
	}
	public void initDictionary()
	{
		dictionary.handlers.add(new LightingAdapter(this));
		getDictionary().setProperty("Type", new PdfName("3DLightingScheme"));
	}
}

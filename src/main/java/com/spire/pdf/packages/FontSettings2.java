/*
 * Mutable holder for a PDF font, an HtmlTag binding, a font name and a Point4 stored as the
 * graphics state. Each value has a plain getter and setter with no checks, and all start as null.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfFontBase;

public class FontSettings2
{

	private PdfFontBase font;

	private HtmlTag fontBinding;

	private String fontName;

	public void setFont(PdfFontBase value)
	{
		this.font = value;
	}

	public void setFontBinding(HtmlTag value)
	{
		this.fontBinding = value;
	}

	public PdfFontBase getFont()
	{
		return this.font;
	}

	public HtmlTag getFontBinding()
	{
		return this.fontBinding;
	}

	public String getFontName()
	{
		return fontName;
	}

	public void setFontName(String value)
	{
		this.fontName = value;
	}

	private Point4 graphicsState;

	public void setGraphicsState(Point4 value)
	{
		this.graphicsState = value;
	}

	public Point4 getGraphicsState()
	{
		return this.graphicsState;
	}

}

/*
 * Keeps an image and builds paint sessions from it. createSession passes this factory and both
 * colour models to an ImagePaintSession, with null in place of the rendering hints. The static
 * getSource reads the stored image back.
 */
package com.spire.pdf.packages;

public class SessionFactory
		implements
		Paint2
{
	public SessionFactory(ImageXObject img)
	{
		this.source = img;
	}

	@Override
	public com.spire.pdf.packages.Processor createSession(ColorModel colorModel, ColorModel colorModel2, KeyedValueMap2 renderingHints)
	{
		return new com.spire.pdf.packages.ImagePaintSession(this, colorModel, colorModel2, null);
	}

	private ImageXObject source;

	/**
	 * @return the source
	 */
	public static ImageXObject getSource(SessionFactory PdfImagePaint)
	{
		return PdfImagePaint.source;
	}
}

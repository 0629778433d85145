/*
 * A PdfException2 subtype whose no-argument form takes its message from
 * ImageDimensions.decodeString.
 */
package com.spire.pdf.packages;

public final class PdfException11 extends PdfException2 {
	public PdfException11()	{
		super(ImageDimensions.decodeString(""));
	}

	public PdfException11(String message)	{
		super(message);
	}

	public PdfException11(String s, com.spire.ms.System.Exception innerException)	{
		super(s, innerException);
	}
}

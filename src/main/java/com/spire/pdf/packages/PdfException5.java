/*
 * An exception type that adds nothing of its own; each of the four constructors passes its
 * arguments unchanged to PdfExceptionBase.
 */
package com.spire.pdf.packages;

public class PdfException5 extends PdfExceptionBase
{
	public PdfException5()
	{
		super();
	}

	public PdfException5(SerializationInfo info2, TaggedValue4 info)
	{
		super(info2, info);
	}

	public PdfException5(String message)
	{
		super(message);
	}

	public PdfException5(String message, Exception InnerException)
	{
		super(message, InnerException);
	}
}

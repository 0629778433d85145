package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfTextLayout;

/**
 Text layout carrying two additional flags.
*/
public class TextLayoutFlags extends PdfTextLayout
{
	private boolean paragraphStart;

	/**
	 Gets the paragraph start flag.
	 *
	 @returns The {@link boolean boolean} value.
	 */
	public boolean getParagraphStart()
	{
		return paragraphStart;
	}

	/**
	 Sets the paragraph start flag.
	 *
	 @param value The {@link boolean boolean} value.
	 */
	public void setParagraphStart(boolean value)
	{
		paragraphStart = value;
	}
	private boolean lastLine;

	/**
	  Gets the last line flag.
	 
	 @returns The {@link boolean boolean} value.
	*/
	public boolean getLastLine()
	{
		return lastLine;
	}

	/**
	  Sets the last line flag.
	 
	 @param value The {@link boolean boolean} value.
	*/
	public void setLastLine(boolean value)
	{
		lastLine = value;
	}

}

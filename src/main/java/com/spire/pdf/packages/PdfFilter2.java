package com.spire.pdf.packages;

/**
 * Scans encoded text in a byte array: finds where the text that starts at an index ends.
 */
public abstract class PdfFilter2
{
	/** The name of the text's encoding, when the scanner is given one. */
	public final String encoding;

	public PdfFilter2(String encoding)
	{
		this.encoding = encoding;
	}

	/**
	 * Scans the text that starts at index i and gives the index where it ends; a strict scan
	 * steps past the terminator that ends it.
	 */
	public abstract int decode(byte[] input, int i, boolean strict) throws FilterException;
}

/*
 * Gives CompositeBase a new GlyphNameTable on every construction.
 */
package com.spire.pdf.packages;

public class DefaultReader extends CompositeBase
{
	/**
	 * Constructor.
	 */
	public DefaultReader()
	{
		super(new GlyphNameTable());
	}	
}

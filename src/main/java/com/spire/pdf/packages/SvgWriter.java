/*
 * CodecFilter constructed with a new DefaultFactory6, with no behaviour of its own.
 */
package com.spire.pdf.packages;

public class SvgWriter extends CodecFilter
{
	public SvgWriter()
	{
		super(new DefaultFactory6());
	}
}

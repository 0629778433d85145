/*
 * A filter base preset with a new ByteArrayWriter and one FilterStage over a new GlyphNameTable.
 */
package com.spire.pdf.packages;

public class DefaultFilterChain3 extends FilterBase
{
	public DefaultFilterChain3()
	{
		super(new ByteArrayWriter(), new FilterStage(new GlyphNameTable()));
	}
}

/*
 * The base for int-to-int index transforms, giving every subclass the same final palette reference
 * to read from.
 */
package com.spire.pdf.packages;

public abstract class IndexMapper
{
	public final ColorPalette source;

	public IndexMapper(ColorPalette source)
	{
		this.source = source;
	}

	public abstract int transform(int num);
}

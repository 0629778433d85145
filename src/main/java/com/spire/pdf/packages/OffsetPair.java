/*
 * Holds x and y offset arrays; setters store the caller's array itself and getters return it, so
 * changes made through either side are shared.
 */
package com.spire.pdf.packages;

public class OffsetPair
{

	private int[] xOffsets;
	private int[] yOffsets;

	public int[] getYOffsets()
	{
		return yOffsets;
	}

	public void setXOffsets(int[] xOffsets)
	{
		this.xOffsets = xOffsets;
	}
	
	public void setYOffsets(int[] yOffsets)
	{
		this.yOffsets = yOffsets;
	}

	public int[] getXOffsets()
	{
		return xOffsets;
	}
}

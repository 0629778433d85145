/*
 * Holds an array of GlyphInfo2 items, empty at first, read by index through getItem.
 */
package com.spire.pdf.packages;

public class ItemArrayHolder
{
	public GlyphInfo2[] items = new GlyphInfo2[]{};

	public ItemArrayHolder()
	{
		
	}

	public ItemArrayHolder(GlyphInfo2[] gis)
	{
	   
	}
	
	public  GlyphInfo2 getItem(int index)
	{
	    return this.items[index];
	}
}

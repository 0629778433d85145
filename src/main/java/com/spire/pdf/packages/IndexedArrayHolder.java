package com.spire.pdf.packages;

/**
 * Holds an array of entries together with a start and an end index.
 */
public class IndexedArrayHolder
{
	/**
	 * Held entries
	 */
	private ArrayEntry[] items;
	/**
	 * Start index
	 */
	private int startIndex;
	/**
	 * end index
	 */
	private int endIndex;

	/**
	 * @param start
	 * 						start index
	 * @param items
	 * 						held entries
	 * @param end
	 * 						end index
	 */
	public IndexedArrayHolder(int start, ArrayEntry[] items, int end)
	{
		this.startIndex = start;
		this.items = items;
		this.endIndex = end;
	}
}

/*
 * Pairs a ByteBuffer4 with an index array, and the array is stored and returned as the same
 * reference, so changes made through either side are shared.
 */
package com.spire.pdf.packages;

public class IndexedPath
{
	private ByteBuffer4 source;
	private int[] indices;
	public IndexedPath(ByteBuffer4 source, int[] indices)
	{
		this.source = source;
		this.indices =  indices;
	}

	public int[] getIndices()
	{
                return indices;
	}
	public ByteBuffer4 getSource()
	{
                return source;
	}
}

/*
 * Keeps a list of byte-array views, each an array with a base index and a length, and reads or
 * writes bytes through the current one. appendSegment moves to the next slot, reusing a slot left
 * behind by stepBack before it grows the list. stepBack never moves below the first slot.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class SegmentedByteBuffer
{
	private ArrayList segments;

	private int segmentIndex;

	private int lastSegmentIndex;

	public SegmentedByteBuffer()
	{
		segments = new ArrayList();
		segmentIndex = -1;
		lastSegmentIndex = -1;
	}

	public SegmentedByteBuffer(byte[] var1)
	{
		this();
		setData(var1);
	}

	public SegmentedByteBuffer(byte[] var1, int var2, int var3)
	{
		this();
		appendSegment(var1, var2, var3);
	}

	private ByteBlock2 currentSegment()
	{
		return (ByteBlock2) segments.get(segmentIndex);
	}

	public long getCurrentLength()
	{
		return currentSegment().offset;
	}

	/**
	 * The offset field serves as the length and size as the base; after appendSegment(a, 4, 10),
	 * getByte(2) reads a[6] and getByte(10) throws.
	 */
	public byte getByte(int var1)
	{
		if (var1 >= currentSegment().offset)
		{
			throw new IndexOutOfBoundsException();
		}
		return currentSegment().data[currentSegment().size + var1];
	}

	public void stepBack()
	{
		if (segmentIndex > 0)
		{
			segmentIndex--;
		}
	}

	public void setData(byte[] var1)
	{
		appendSegment(var1, 0, var1.length);
	}

	public void appendSegment(byte[] var1, int var2, int var3)
	{
		// reuse a previously allocated segment after stepBack, otherwise allocate a new one
		if (segmentIndex < lastSegmentIndex)
		{
			segmentIndex++;
		}
		else
		{
			segmentIndex++;
			lastSegmentIndex++;
			msArrayList.add(segments, new ByteBlock2(null));
		}
		currentSegment().data = var1;
		currentSegment().size = var2;
		currentSegment().offset = var3;
	}

	public void setByte(int var1, byte var2)
	{
		if (var1 >= currentSegment().offset)
		{
			throw new IndexOutOfBoundsException();
		}
		currentSegment().data[currentSegment().size + var1] = var2;
	}
}

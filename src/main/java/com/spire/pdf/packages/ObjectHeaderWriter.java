/*
 * Holds one object's data bytes together with its offset, size and flags. It writes them into a
 * ByteBuffer3 in two separate steps: a fixed 20-byte header, then the raw data. setData must be
 * called before writeHeader, writeTo or getDataLength, since each of them reads the data array.
 */
package com.spire.pdf.packages;

public class ObjectHeaderWriter
{
	public static final int HEADER_LENGTH = 20;

	private byte[] data;

	private long size;

	private long flags;

	private long offset;

	public void setSize(int size)
	{
		this.size = size;
	}

	private ObjectHeaderWriter()
	{
	}

	public int writeHeader(ByteBuffer3 target, int objNum, int position)
	{
		int writtenBytes = target.putInt(position, this.offset);
		writtenBytes += target.putInt(position + writtenBytes, objNum);
		writtenBytes += target.putInt(position + writtenBytes, this.data.length);
		writtenBytes += target.putInt(position + writtenBytes, this.size);
		writtenBytes += target.putInt(position + writtenBytes, this.flags);
		// Returns the constant 20 regardless of what the putInt calls report, so callers advance
		// by the fixed length. The fields go in this order: offset, object number, data length,
		// size, flags.
		return 20;
	}

	public void setData(byte[] data)
	{
		this.data = data;
	}

	public void setFlags(long flags)
	{
		this.flags = flags;
	}

	public ObjectHeaderWriter(ParentHolder ph)
	{
		this();
	}

	public int writeTo(ByteBuffer3 target, int arrayOffset)
	{
		target.putBytesRange(arrayOffset, this.data, 0, this.data.length);
		return getDataLength();
	}

	public int getDataLength()
	{
		return this.data.length;
	}

	public long getSize()
	{
		return this.size;
	}

	public void setOffset(int offset)
	{
		this.offset = offset;
	}
}

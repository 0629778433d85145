package com.spire.pdf.packages;

/**
 * A record of a font table's entry list of entry type 5: its data alone, kept as a copy.
 */
public class Type5Record extends OpenTypeTable
{
	private byte[] bytes;

	public Type5Record(byte[] bytes)
	{
		this.bytes = bytes.clone();
	}

	public byte[] getBytes()
	{
		return bytes.clone();
	}

	@Override
	public Object deepClone()
	{
		return new Type5Record(bytes);
	}

	@Override
	public long getDataLength()
	{
		return this.bytes.length;
	}
}

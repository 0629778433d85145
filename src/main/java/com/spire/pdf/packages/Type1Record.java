package com.spire.pdf.packages;

/**
 * A record of a font table's entry list of entry type 1: its five-byte header (id, flags,
 * offset, reserved, size) and the data that follows it, both kept as copies.
 */
public class Type1Record extends OpenTypeTable
{
	private TableHeader2 header;
	private byte[] bytes;

	public Type1Record(TableHeader2 header, byte[] bytes)
	{
		this.header = (TableHeader2) header.deepClone();
		this.bytes = bytes.clone();
	}

	public TableHeader2 getHeader()
	{
		return (TableHeader2) header.deepClone();
	}

	public byte[] getBytes()
	{
		return bytes.clone();
	}

	@Override
	public Object deepClone()
	{
		return new Type1Record(header, bytes);
	}

	@Override
	public long getDataLength()
	{
		// the header's five bytes, then the data
		return 5L + this.bytes.length;
	}
}

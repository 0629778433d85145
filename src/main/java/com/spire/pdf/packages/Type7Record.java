package com.spire.pdf.packages;

/**
 * A glyph bitmap of entry type 7: its eight-byte big metrics (height, width, horizontal
 * bearings and advance, vertical bearings and advance) and the image data that follows, its rows bit-aligned,
 * both kept as copies.
 */
public class Type7Record extends OpenTypeTable
{
	private HeaderRecord header;
	private byte[] bytes;

	public Type7Record(HeaderRecord header, byte[] bytes)
	{
		this.header = (HeaderRecord) header.deepClone();
		this.bytes = bytes.clone();
	}

	public HeaderRecord getHeader()
	{
		return (HeaderRecord) header.deepClone();
	}

	public byte[] getBytes()
	{
		return bytes.clone();
	}

	@Override
	public Object deepClone()
	{
		return new Type7Record(header, bytes);
	}

	@Override
	public long getDataLength()
	{
		// the metrics' eight bytes, then the data
		return 8L + this.bytes.length;
	}
}

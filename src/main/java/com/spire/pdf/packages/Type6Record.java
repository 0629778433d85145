package com.spire.pdf.packages;

/**
 * A glyph bitmap of entry type 6: its eight-byte big metrics (height, width, horizontal
 * bearings and advance, vertical bearings and advance) and the image data that follows, its rows byte-aligned,
 * both kept as copies.
 */
public class Type6Record extends OpenTypeTable
{
	private HeaderRecord header;
	private byte[] bytes;

	public Type6Record(HeaderRecord header, byte[] bytes)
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
		return new Type6Record(header, bytes);
	}

	@Override
	public long getDataLength()
	{
		// the metrics' eight bytes, then the data
		return 8L + this.bytes.length;
	}
}

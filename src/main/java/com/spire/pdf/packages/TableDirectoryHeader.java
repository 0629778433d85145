package com.spire.pdf.packages;

/**
 * The header of a WOFF font file: signature 'wOFF', the flavour of the
 * wrapped sfnt (its version), the number of tables and the sfnt's total size,
 * followed by the optional metadata and private blocks.
 */
public class TableDirectoryHeader {

	/** Reserved, always 0. */
	public int entryCount;
	/** Number of font tables. */
	public int tableCount;
	public long offsetA;
	public long offsetB;
	public long length;
	public long signature;
	public long limit;
	public long version;
	public long dataOffset;
	public int scale;
	public int mode;
	public long baseAddress;
	public long rootOffset;

	public void readFrom(CmapInput data) throws Exception
	{
		signature = data.readUInt32();

		if ((signature & 0xFFFFFFFFL) != 2001684038L)
		{
			throw new UnsupportedOperationException(EncodingProbe.decodeString(""));
		}
		version = data.readUInt32();
		rootOffset = data.readUInt32();
		tableCount = (int)data.readUInt16();
		entryCount = (int)data.readUInt16();
		dataOffset = data.readUInt32();
		scale = (int)data.readUInt16();
		mode = (int)data.readUInt16();
		baseAddress = data.readUInt32();
		limit = data.readUInt32();
		offsetA = data.readUInt32();
		offsetB = data.readUInt32();
		length = data.readUInt32();
	}

	public void initDefaults()
	{
		signature = 2001684038L;
		version = 65536L;
		scale = 1;
	}
}

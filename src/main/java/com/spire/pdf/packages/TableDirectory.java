/*
 * Reads an sfnt table directory header followed by one TableDirectoryEntry per table. read pulls a
 * 32-bit version and four 16-bit fields through an InputReader, sizes the tables array from
 * numTables, and reads each entry from the same source.
 */
package com.spire.pdf.packages;

/**
 * A class representing the TrueType font sfnt table directory
 */
public class TableDirectory
{
	
	// Version (32 bits).
	private long sfntVersion;
	
	// Number of tables.
	public ShortValue numTables;
	
	private ShortValue searchRange;
	
	private ShortValue rangeShift;
	
	private ShortValue entrySelector;

	public TableDirectoryEntry[] tables;
	
	
	private TableDirectory()
	{
		
	}
	
	public TableDirectory(ParentContext parent)
	{
		this();
	}
	
	public void read(InputSource source) throws Exception
	{
		InputReader reader = new InputReader(source);
		
		this.sfntVersion = reader.readUInt32();
		// Masking with 0xffff keeps each 16-bit field within 0..65535, so a stored 0xFFFF counts
		// as 65535 rather than -1.
		this.numTables = ShortValue.fromInt(reader.readUInt16() & 0xffff);
		this.searchRange = ShortValue.fromInt(reader.readUInt16() & 0xffff);
		// Fields are read in stream order (searchRange, entrySelector, rangeShift), which differs
		// from the declaration order above.
		this.entrySelector = ShortValue.fromInt(reader.readUInt16() & 0xffff);
		this.rangeShift = ShortValue.fromInt(reader.readUInt16() & 0xffff);
		

		this.tables = new TableDirectoryEntry[ShortValue.toInt(this.numTables)];
		for (int k = 0; k < ShortValue.toInt(this.numTables); ++k)
		{
			TableDirectoryEntry table = new TableDirectoryEntry();
			table.read(source);

			this.tables[k] = table;
		}
	}
	
}

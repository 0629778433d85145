/*
 * Reads a record from a binary table through the shared reader, starting at offset. The record
 * holds 16-bit fields at offsets 0, 2 and 4 followed by 6-byte entries. The values at 0 and 2 are
 * offsets to sub-tables relative to the record, and zero means the sub-table is absent.
 */
package com.spire.pdf.packages;

public class TableRecord3
{
	public int offset;
	public TableWriter3 reader;

	public TableRecord3(int offset, TableWriter3 baseReader)
	{
		this.offset = offset;
		this.reader = baseReader;
	}

	public int getCount()
	{
		// Masking with 0xFFFF keeps the low 16 bits of the offset, so the offset is treated as an
		// unsigned 16-bit value.
		return this.reader.readUInt16((this.offset & 0xFFFF) + 2);
	}

	public long getSize()
	{
		// Example: a length of 3 gives 6 + 18 = 24 bytes.
		return 6 + 6 * (this.getLength() & 0xFFFF);
	}

	public TableEntry3 getChildTable()
	{
		return (this.getCount() & 0xFFFF) != 0 ? new TableEntry3((this.offset & 0xFFFF) + (this.getCount() & 0xFFFF), this.reader) : null;
	}

	public int getLength()
	{
		return this.reader.readUInt16((this.offset & 0xFFFF) + 4);
	}

	public int getType()
	{
		return this.reader.readUInt16(this.offset);
	}

	public IndexedEntryTable getAltTable()
	{
		return (this.getType() & 0xFFFF) != 0 ? new IndexedEntryTable((this.offset & 0xFFFF) + (this.getType() & 0xFFFF), this.reader) : null;
	}

	public TableEntry3 resolveAt(XrefEntry3 x)
	{
		TableEntry3 tableEntry = null;
		if (x != null)
		{
			int relativeOffset = this.offset & 0xFFFF;
			// The entry's offset is relative to this record's start.
			int finalOffset = (x.getOffset() & 0xFFFF) + relativeOffset;
			tableEntry = new TableEntry3(finalOffset, this.reader);
		}
		return tableEntry;
	}

	public XrefEntry3 getEntry(long l)
	{
		XrefEntry3 xrefEntry = null;
		// entries are 6 bytes each and follow a 6-byte header
		if ((l & 0xFFFFFFFFL) < (this.getLength() & 0xFFFF))
		{
			// Entry 2 of a record at offset 100 starts at 100 + 6 + 12 = 118.
			int startIndex = (int)((this.offset & 0xFFFF) + 6 + 6 * (l & 0xFFFFFFFFL));
			xrefEntry = new XrefEntry3(startIndex, this.reader);
		}
		return xrefEntry;
	}
}

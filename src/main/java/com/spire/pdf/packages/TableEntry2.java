/*
 * Holds a name and an offset. readFrom seeks to the base plus the offset taken as unsigned 16
 * bits, reads three uint16 fields and, when the first field is nonzero, fills an EntryTable of
 * that size.
 */
package com.spire.pdf.packages;

public class TableEntry2 {
	private String name;
	private int offset;
	private int numEntries;
	private int numAlts;
	private int extra;

	private EntryTable child;

	public TableEntry2(String name, int offset) {
		this.offset = offset;
		this.name = name;
	}

	public EntryTable getChild() {
		return child;
	}

	public void readFrom(int baseOffset, ByteReader reader) {
		reader.seek(baseOffset + (offset & 0xffff));

		numEntries = reader.readUInt16();
		numAlts = reader.readUInt16();
		extra = reader.readUInt16();

		// Masking to 16 bits means only a zero count skips the child table.
		if ((numEntries & 0xffff) > 0) {
			child = new EntryTable(numEntries);
			// The child reads from the same table start, not from after the six header bytes.
			child.readFrom(baseOffset + (offset & 0xffff), reader);
		}
	}
}

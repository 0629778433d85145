package com.spire.pdf.packages;

import java.util.Iterator;

/**
 * Cross Reference Table entry collection.
 */
public final class XrefTable extends MappedTableBase {
	private final int entryCount = data.readInt(0xC);

	/**
	 * Initializes a new instance of {@link XrefTable} class.
	 */
	public XrefTable(AnnotationSettings blocks, CmapKey structureType) {
		super(blocks, CellFlags.instance.tableType, structureType);
	}

	/**
	 * Gets the length at specified index.
	 * 
	 * @param field the table to read from.
	 * @param index the index of the entry.
	 * @return the length.
	 */
	public static int lengthAt(XrefTable field, int index) {
		return field.readLength(index);
	}

	/**
	 * Reads an entry flags.
	 * 
	 * @param index The index.
	 * @return The flags.
	 */
	private int readFlags(int index) {
		return data.readInt(0x10 + 0x8 + index * 0xC);
	}

	/**
	 * Gets the entry count.
	 * 
	 * @param field the table to read from.
	 * @return the number of entries.
	 */
	public static int entryCountOf(XrefTable field) {
		return field.entryCount;
	}

	/**
	 * Reads an entry offset from the Xref table.
	 * 
	 * @param index The index.
	 * @return The offset.
	 */
	private int readOffset(int index) {
		return data.readInt(0x10 + 0x0 + index * 0xC);
	}
	
	/**
	 * Gets the offset at specified index.
	 * 
	 * @param field the table to read from.
	 * @param index the index of the entry.
	 * @return the offset.
	 */
	public static int offsetAt(XrefTable field, int index) {
		return field.readOffset(index);
	}

	/**
	 * Reads an entry length from the Xref table.
	 * 
	 * @param index The index.
	 * @return The length.
	 */
	private int readLength(int index) {
		return data.readInt(0x10 + 0x4 + index * 0xC);
	}

	@Override
	public int getEntryCount() {
		return data.readInt(0x8);
	}

	/**
	 * Searches the table for the entry covering the given offset and maps the
	 * offset through it; returns 0 when no entry is found.
	 */
	@Override
	public int mapOffset(int offset) {
		int index = data.binarySearch(0x10,
				0xC, 0x10 + 0x4, 0xC, this.entryCount, offset);

		int result;
		if (index == -1) {
			result = 0;
		} else {
			int objectFlags = readFlags(index);
			int objectOffset = readOffset(index);
			result = offset - objectOffset + objectFlags;
		}

		return result;
	}

	/**
	 * Returns an enumerator that iterates through the collection.
	 * 
	 * @return The enumerator.
	 */
	@Override
	public Iterator<Integer> iterator() {
		return new TableEntryIterator(this);
	}
}

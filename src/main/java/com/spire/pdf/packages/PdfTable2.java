/*
 * Holds an editable table of 4-byte records, each pointing at one entry in a list of subtables;
 * the constructor loads it from a TableReader and build serializes it back. The serialized layout
 * is a 6-byte header (version, subtable count, record count), 4 bytes per record, a 2-byte
 * subtable offset per record, then the subtables, each a 4-byte header plus 6 bytes per entry. In
 * memory a record names its subtable by list position: the constructor turns stored offsets into
 * positions and build turns positions back into offsets. Counts and indexes are masked to unsigned
 * 16 bits throughout, and every method that changes the table sets modified.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class PdfTable2 extends TableBase {

	public int version;
	/**
	 * Number of subtables, read as unsigned 16-bit; insertSubtable and removeSubtable keep it
	 * equal to the size of subtables.
	 */
	public int subtableCount;
	/**
	 * Number of records, read as unsigned 16-bit; the record methods check indexes against this
	 * value rather than the list size.
	 */
	public int recordCount;
	/**
	 * Record objects in table order, each holding a subtable position rather than a byte offset.
	 */
	public ArrayList records;
	public ArrayList subtables;

	public PdfTable2(TableReader reader) {
		version = reader.getVersion();
		subtableCount = reader.getSubtableCount();
		recordCount = reader.getRecordCount();
		records = new ArrayList(recordCount & 0xffff);
		subtables = new ArrayList(subtableCount & 0xffff);
		// byte offset of each subtable within the table data
		int[] subtableRecordIndex = new int[subtableCount & 0xffff];
		int x;
		// Subtables start after the header and 6 bytes per record (4 data bytes plus a 2-byte
		// offset), so with 2 records the first sits at 6 + 8 + 4 = 18.
		int currentOffset = 6 + (recordCount & 0xffff) * 4 + (recordCount & 0xffff) * 2;
		subtableRecordIndex[0] = currentOffset;
		int i;
		int k;
		// Each subtable is rebuilt field by field and entry by entry from the reader into a new
		// Subtable object.
		for (i = 0; (i & 0xffff) < (subtableCount & 0xffff); i = (i & 0xffff) + 1) {
			Subtable subtable = new Subtable();
			subtable.setEntryCount(reader.getSubtable(i).getEntryCount());
			subtable.setFirstByte(reader.getSubtable(i).getFirstByte());
			subtable.setSecondByte(reader.getSubtable(i).getSecondByte());
			for (k = 0; (k & 0xffff) < (subtable.getEntryCount() & 0xffff); k = (k & 0xffff) + 1) {
				Subtable.Entry record = reader.getSubtable(i).getEntry(k);
				subtable.setEntry(k, record.getUnsignedValue(), record.getFirstSignedValue(), record.getSecondSignedValue());
			}
			msArrayList.add(subtables, subtable);
			// The next subtable starts after this one's 4-byte header and 6 bytes per entry: a
			// subtable at 18 with 3 entries puts the next one at 18 + 4 + 18 = 40.
			if ((i & 0xffff) < (subtableCount & 0xffff) - 1) {
				subtableRecordIndex[(i & 0xffff) + 1] = (subtableRecordIndex[(i & 0xffff)] & 0xffff) + 4 + (subtable.getEntryCount() & 0xffff) * 6;
			}
		}
		int j;
		for (j = 0; (j & 0xffff) < (recordCount & 0xffff); j = (j & 0xffff) + 1) {
			Record record = new Record();
			record.setFirstByte(reader.getRecord(j).getFirstByte());
			record.setSecondByte(reader.getRecord(j).getSecondByte());
			record.setThirdByte(reader.getRecord(j).getThirdByte());
			record.setFourthByte(reader.getRecord(j).getFourthByte());
			// map the stored subtable offset back to the subtable's position
			for (k = 0, x = 0; (k & 0xffff) < (subtableCount & 0xffff); k = (k & 0xffff) + 1, x = (x & 0xffff) + 1) {
				// When no computed offset equals the stored one, setSubtableIndex is never called
				// and the record keeps the index a new Record starts with.
				if (subtableRecordIndex[(x & 0xffff)] == reader.getSubtableOffset(j)) {
					record.setSubtableIndex(x);
					break;
				}
			}
			msArrayList.add(records, record);
		}
	}

	public boolean insertRecord(int index, byte firstByte, byte secondByte, byte thirdByte, byte fourthByte, int subtableIndex) {
		// An index equal to recordCount is allowed and appends the record at the end.
		if ((index & 0xffff) > (recordCount & 0xffff))
			throw new IllegalArgumentException(IndexRangeStrings.decode(""));
		// The position must name an existing subtable, since build looks up its offset by this
		// position.
		if ((subtableIndex & 0xffff) >= (subtableCount & 0xffff))
			throw new IllegalArgumentException(ArgumentStrings.decode(""));
		Record record = new Record(firstByte, secondByte, thirdByte, fourthByte, subtableIndex);
		records.add(index & 0xffff, record);
		// The count is raised together with the list so later index checks cover the new record.
		recordCount = (recordCount & 0xffff) + 1;
		modified = true;
		return true;
	}

	public boolean setRecord(int index, byte firstByte, byte secondByte, byte thirdByte, byte fourthByte, int subtableIndex) {
		// Unlike insertRecord, the index must name an existing record, so it cannot be used to
		// append.
		if ((index & 0xffff) >= (recordCount & 0xffff))
			throw new IllegalArgumentException(IndexRangeStrings.decode(""));
		if ((subtableIndex & 0xffff) >= (subtableCount & 0xffff))
			throw new IllegalArgumentException(ArgumentStrings.decode(""));
		((Record)records.get(index & 0xffff)).setFirstByte(firstByte);
		((Record)records.get(index & 0xffff)).setSecondByte(secondByte);
		((Record)records.get(index & 0xffff)).setThirdByte(thirdByte);
		((Record)records.get(index & 0xffff)).setFourthByte(fourthByte);
		((Record)records.get(index & 0xffff)).setSubtableIndex(subtableIndex);
		modified = true;
		return true;
	}

	public boolean setSubtable(int index, Subtable subtable) {
		if ((index & 0xffff) >= (subtableCount & 0xffff)) {
			throw new IllegalArgumentException(IndexRangeStrings.decode(""));
		}
		// Stores the result of deepClone on the argument, not the caller's object; record
		// positions and counts are left unchanged.
		subtables.set(index & 0xffff, subtable.deepClone());
		modified = true;
		return true;
	}

	public void setVersion(int value) {
		version = value;
		modified = true;
	}

	public boolean removeSubtable(int index, Subtable subtable) {
		if ((index & 0xffff) >= (subtableCount & 0xffff)) {
			throw new IllegalArgumentException(IndexRangeStrings.decode(""));
		}
		int i;
		// Throws while any record still names this subtable, so removal never leaves a record
		// pointing at a missing position.
		for (i = 0; i < (recordCount & 0xffff); ++i) {
			if (((Record)records.get(i)).getSubtableIndex() == index) {
				throw new IllegalArgumentException(ArgumentStrings.decode(""));
			}
		}
		subtables.remove(index & 0xffff);
		subtableCount = (subtableCount & 0xffff) - 1;
		modified = true;
		// Records naming a later subtable shift down by one: with subtables 0 to 3, removing 1
		// turns a record's index 3 into 2 and leaves index 0 as it is.
		for (i = 0; i < (recordCount & 0xffff); ++i) {
			if ((((Record)records.get(i)).getSubtableIndex() & 0xffff) > (index & 0xffff)) {
				((Record)records.get(i)).setSubtableIndex((((Record)records.get(i)).getSubtableIndex() & 0xffff) - 1);
			}
		}
		return true;
	}

	public int getSubtableCount() {
		return subtableCount;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public Record getRecord(int index) {
		if ((index & 0xffff) >= (recordCount & 0xffff)) {
			throw new IllegalArgumentException(ArgumentStrings.decode(""));
		}
		// Returns what deepClone gives for the stored record, not the list element itself.
		return (Record)((Record)records.get(index & 0xffff)).deepClone();
	}

	@Override
	public TableData build() {
		int i;
		int[] subtableRecordIndex = new int[subtableCount & 0xffff];
		int size = 0;

		for (i = 0; (i & 0xffff) < (subtableCount & 0xffff); i = (i & 0xffff) + 1) {
			// Each subtable takes 4 header bytes plus 6 per entry; because the sum is masked to 16
			// bits, a total past 65535 wraps around.
			size = (size & 0xffff) + ((((Subtable)subtables.get(i & 0xffff)).getEntryCount() & 0xffff) * 6 + 4);
		}

		// With 1 record and one subtable of 2 entries, size is 16 and the buffer is 6 + 4 + 2 + 16
		// = 28 bytes.
		TableWriter3 writer = new TableWriter3(6 + (recordCount & 0xffff) * 4 + (recordCount & 0xffff) * 2 + (size & 0xffff));

		writer.writeUShort(version, 0L);
		writer.writeUShort(subtableCount, 2L);
		writer.writeUShort(recordCount, 4L);
		for (i = 0; (i & 0xffff) < (recordCount & 0xffff); i = (i & 0xffff) + 1) {
			writer.writeByte(((Record)records.get(i & 0xffff)).getFirstByte(), 6 + (i & 0xffff) * 4);
			writer.writeByte(((Record)records.get(i & 0xffff)).getSecondByte(), 6 + (i & 0xffff) * 4 + 1);
			writer.writeByte(((Record)records.get(i & 0xffff)).getThirdByte(), 6 + (i & 0xffff) * 4 + 2);
			writer.writeByte(((Record)records.get(i & 0xffff)).getFourthByte(), 6 + (i & 0xffff) * 4 + 3);
		}
		// Same start offset as the constructor uses, so offsets written here match what the
		// constructor will search for.
		int currentOffset = 6 + (recordCount & 0xffff) * 4 + (recordCount & 0xffff) * 2;
		for (i = 0; (i & 0xffff) < (subtableCount & 0xffff); i = (i & 0xffff) + 1) {
			// Remembers where each subtable begins; the record loop below needs these offsets to
			// fill each record's 2-byte slot.
			subtableRecordIndex[(i & 0xffff)] = currentOffset;
			writer.writeUShort(((Subtable)subtables.get(i & 0xffff)).getEntryCount(), currentOffset);
			currentOffset = (currentOffset & 0xffff) + 2;
			writer.writeByte(((Subtable)subtables.get(i & 0xffff)).getFirstByte(), currentOffset);
			currentOffset = (currentOffset & 0xffff) + 1;
			writer.writeByte(((Subtable)subtables.get(i & 0xffff)).getSecondByte(), currentOffset);
			currentOffset = (currentOffset & 0xffff) + 1;
			int k;
			// Each entry is 6 bytes: an unsigned 16-bit value followed by two signed 16-bit
			// values.
			for (k = 0; (k & 0xffff) < (((Subtable)subtables.get(i & 0xffff)).getEntryCount() & 0xffff); k = (k & 0xffff) + 1) {
				writer.writeUShort(((Subtable)subtables.get(i & 0xffff)).getEntry(k).getUnsignedValue(), currentOffset);
				currentOffset = (currentOffset & 0xffff) + 2;
				writer.writeShort(((Subtable)subtables.get(i & 0xffff)).getEntry(k).getFirstSignedValue(), currentOffset);
				currentOffset = (currentOffset & 0xffff) + 2;
				writer.writeShort(((Subtable)subtables.get(i & 0xffff)).getEntry(k).getSecondSignedValue(), currentOffset);
				currentOffset = (currentOffset & 0xffff) + 2;
			}
		}
		// Writes each record's bytes again along with its 2-byte subtable offset; this must run
		// after the subtable loop, because only that loop fills subtableRecordIndex.
		for (i = 0; (i & 0xffff) < (recordCount & 0xffff); i = (i & 0xffff) + 1) {
			writer.writeByte(((Record)records.get(i & 0xffff)).getFirstByte(), 6 + (i & 0xffff) * 4);
			writer.writeByte(((Record)records.get(i & 0xffff)).getSecondByte(), 6 + (i & 0xffff) * 4 + 1);
			writer.writeByte(((Record)records.get(i & 0xffff)).getThirdByte(), 6 + (i & 0xffff) * 4 + 2);
			writer.writeByte(((Record)records.get(i & 0xffff)).getFourthByte(), 6 + (i & 0xffff) * 4 + 3);
			writer.writeUShort(subtableRecordIndex[((Record)records.get(i & 0xffff)).getSubtableIndex() & 0xffff], 6 + (recordCount & 0xffff) * 4 + (i & 0xffff) * 2);
		}
		// The written bytes come back as a TableReader under the table tag, the same type the
		// constructor accepts.
		return new TableReader(TableTagStrings.decode(""), writer);
	}

	public boolean insertSubtable(int index, Subtable subtable) {
		// An index equal to subtableCount appends the subtable after the last one.
		if ((index & 0xffff) > (subtableCount & 0xffff))
			throw new IllegalArgumentException(IndexRangeStrings.decode(""));
		subtables.add(index & 0xffff, subtable.deepClone());
		subtableCount = (subtableCount & 0xffff) + 1;
		modified = true;
		// Records at or past the insertion point shift up by one so they still name the same
		// subtable: inserting at 1 turns a record's index 1 into 2.
		for (int i = 0; i < (recordCount & 0xffff); ++i) {
			if ((((Record)records.get(i)).getSubtableIndex() & 0xffff) >= (index & 0xffff))
				((Record)records.get(i)).setSubtableIndex((((Record)records.get(i)).getSubtableIndex() & 0xffff) + 1);
		}
		return true;
	}

	public Subtable getSubtable(int index) {
		if ((index & 0xffff) >= (subtableCount & 0xffff)) {
			throw new IllegalArgumentException(IndexRangeStrings.decode(""));
		}
		// Returns what deepClone gives for the stored subtable, not the list element itself.
		return (Subtable)((Subtable)subtables.get(index & 0xffff)).deepClone();
	}

	public int getVersion() {
		return version;
	}

	public boolean removeRecord(int index) {
		if ((index & 0xffff) >= (recordCount & 0xffff)) {
			throw new IllegalArgumentException(ArgumentStrings.decode(""));
		}
		// Subtables are not touched, so a subtable can remain with no record pointing at it.
		records.remove(index & 0xffff);
		recordCount = (recordCount & 0xffff) - 1;
		modified = true;
		return true;
	}
}

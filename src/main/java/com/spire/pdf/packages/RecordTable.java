package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * A table that contains a list of record groups with a shared format,
 * built from a source table and serialized back into a {@link TableData}.
 */
public class RecordTable extends TableBase {
    /**
     * The numeric format identifier associated with this record table.
     * <p>
     * This value is read from the source table and written first during serialization.
     * </p>
     */
    public int format;
    /**
     * The number of entries in this table.
     * <p>
     * When constructed from a {@link TableSource}, this field is initialized to 0 and the
     * real count is computed from the kept entries. When serializing via {@link #toTableData()},
     * this value is written to the output table.
     * </p>
     */
    public int count;
    private ArrayList entries;

    /**
     * Constructs a {@code RecordTable} by copying the format from the provided
     * {@link TableSource}, then reading records via {@code getRecord(index)} and storing them
     * into an internal list, skipping {@code null} records and records with non-zero flags.
     *
     * @param source the source table providing metadata and element access
     */
    public RecordTable(TableSource source) {
        format = source.getFormat();
        count = 0;
        int end = source.getRecordCount();
        this.entries = new ArrayList(count & 0xFFFF);
        for (int i = 0; (i & 0xFFFF) < (end & 0xFFFF); i++) {
            final Record2 item = source.getRecord(i);
            if ((item != null) && ((item.getFlags() & 0xFFFF) == 0)) {
                msArrayList.add(this.entries, item);
                count = (count & 0xFFFF) + 1;
            }
        }
    }

    /**
     * Replaces the record entry at the specified index.
     *
     * @param index the position of the entry to set
     * @param record  the {@link Record2} instance to store
     * @return {@code true} if the entry was successfully set
     * @throws IllegalArgumentException if {@code index} is out of range,
     *                                  or if {@code record} is not a {@link LookupTable5}
     * @throws NullPointerException     if {@code record} is {@code null}
     */
    public boolean setEntry(int index, Record2 record) {
        if ((index & 0xFFFF) >= (count & 0xFFFF)) throw new IllegalArgumentException(TextDecoder.decode(""));
        if (record == null) throw new NullPointerException();
        if (!(record instanceof LookupTable5)) throw new IllegalArgumentException(StringDecoder.decode(""));

        this.entries.set(index & 0xFFFF, record);
        this.modified = true;
        return true;
    }

    /**
     * Inserts a new record entry at the specified index, shifting subsequent entries.
     *
     * @param index the position where the entry should be inserted
     * @param record  the {@link Record2} instance to insert
     * @return {@code true} if the entry was successfully inserted
     * @throws IllegalArgumentException if {@code index} is greater than the current count,
     *                                  or if {@code record} is not a {@link LookupTable5}
     * @throws NullPointerException     if {@code record} is {@code null}
     */
    public boolean insertEntry(int index, Record2 record) {
        if ((index & 0xFFFF) > (count & 0xFFFF)) throw new IllegalArgumentException(TextDecoder.decode(""));
        if (record == null) throw new NullPointerException();
        if (!(record instanceof LookupTable5)) throw new IllegalArgumentException(StringDecoder.decode(""));

        this.entries.add(index & 0xFFFF, record);
        count = (count & 0xFFFF) + 1;
        this.modified = true;
        return true;
    }

    /**
     * Gets the total number of entries in this table.
     */
    public int getCount() {
        return count;
    }

    /**
     * Sets the numeric format identifier associated with this table.
     */
    public void setFormat(int value) {
        format = value;
        this.modified = true;
    }

    /**
     * Removes the record entry at the specified index.
     *
     * @param index the position of the entry to remove
     * @return {@code true} if the entry was successfully removed
     * @throws IllegalArgumentException if {@code index} is out of range
     */
    public boolean removeEntry(int index) {
        if ((index & 0xFFFF) >= (count & 0xFFFF)) throw new IllegalArgumentException(StringDecoder.decode(""));

        entries.remove(index & 0xFFFF);
        count = (count & 0xFFFF) - 1;
        this.modified = true;
        return true;
    }

    /**
     * Retrieves the record entry at the specified index.
     *
     * @param index the position of the entry to retrieve
     * @return the {@link Record2} instance at the given index
     * @throws IllegalArgumentException if {@code index} is out of range
     */
    public Record2 getEntry(int index) {
        if ((index & 0xFFFF) >= (count & 0xFFFF)) throw new IllegalArgumentException(TextDecoder.decode(""));

        return (Record2) entries.get(index & 0xFFFF);
    }

    /**
     * Converts this table into a {@link TableData} representation suitable for serialization.
     * <p>
     * A {@link TableWriter3} is allocated based on the total size of all entries plus a
     * 4-byte header. The output layout is:
     * </p>
     * <ul>
     *   <li>Offset 0: {@code format}</li>
     *   <li>Offset 2: {@code count}</li>
     *   <li>Offset 4: the entries, one after another</li>
     * </ul>
     * <p>
     * For each entry, the following 2-byte values are written in order:
     * {@code getValueAt0()}, {@code getValueAt2()}, {@code getValueAt4()}, {@code getEntryCount()},
     * {@code getValueAt8()}, {@code getValueAt10()}, {@code getValueAt12()}.
     * Then for each sub-entry (bounded by {@code getEntryCount()}), the method reads values via
     * {@code readEntry(j, p, city, ref)} and writes them as three 2-byte values.
     * </p>
     *
     * @return a {@link TableData} containing the serialized table source
     */
    @Override
    public TableData toTableData() {
        long tableSize = 0;
        for (int i = 0; (i & 0xFFFF) < (count & 0xFFFF); i++) {
            tableSize = (tableSize & 0xFFFFFFFFL) + (((LookupTable5) this.entries.get((0xFFFF) & i)).getEntrySize() & 0xFFFF);
        }

        tableSize = (tableSize & 0xFFFFFFFFL) + 4;
        TableWriter3 writer = new TableWriter3((tableSize & 0xFFFFFFFFL));

        writer.writeUShort(format, (0L & 0xFFFFFFFFL));
        writer.writeUShort(count, (2L & 0xFFFFFFFFL));

        long offset = (4L & 0xFFFFFFFFL);
        short ref = 0;
        for (int i = 0, p = 0, city = 0, j = 0; i < (count & 0xFFFF); i++) {
            writer.writeUShort(((LookupTable5) this.entries.get(i)).getValueAt0(), offset);
            offset = (offset & 0xFFFFFFFFL) + 2L;
            writer.writeUShort(((LookupTable5) this.entries.get(i)).getValueAt2(), offset);
            offset = (offset & 0xFFFFFFFFL) + 2L;
            writer.writeUShort(((LookupTable5) this.entries.get(i)).getValueAt4(), offset);
            offset = (offset & 0xFFFFFFFFL) + 2L;
            writer.writeUShort(((LookupTable5) this.entries.get(i)).getEntryCount(), offset);
            offset = (offset & 0xFFFFFFFFL) + 2L;
            writer.writeUShort(((LookupTable5) this.entries.get(i)).getValueAt8(), offset);
            offset = (offset & 0xFFFFFFFFL) + 2L;
            writer.writeUShort(((LookupTable5) this.entries.get(i)).getValueAt10(), offset);
            offset = (offset & 0xFFFFFFFFL) + 2L;
            writer.writeUShort(((LookupTable5) this.entries.get(i)).getValueAt12(), offset);
            offset = (offset & 0xFFFFFFFFL) + 2L;

            for (j = 0; (j & 0xFFFF) < (((LookupTable5) this.entries.get(i)).getEntryCount() & 0xFFFF); j++) {
                // The previous values are passed in and replaced by the values read for this sub-entry.
                int[] pOut = { p };
                int[] cityOut = { city };
                short[] refOut = { ref };
                ((LookupTable5) this.entries.get(i)).readEntry(j, pOut, cityOut, refOut);
                p = pOut[0];
                city = cityOut[0];
                ref = refOut[0];

                writer.writeUShort(p, offset);
                offset = (offset & 0xFFFFFFFFL) + 2L;
                writer.writeUShort(city, offset);
                offset = (offset & 0xFFFFFFFFL) + 2L;
                writer.writeShort(ref, offset);
                offset = (offset & 0xFFFFFFFFL) + 2;
            }
        }

        return new TableSource(FontFileHeader.parseTag(""), writer);
    }

    /**
     * Gets the numeric format identifier associated with this table.
     *
     * @return the format value
     */
    public int getFormat() {
        return format;
    }

    // Reading records in place from a table being written.

	public long baseOffset;
	public TableWriter3 owner;
		
	public long extent;
	public int keySize;
	public int valueSize;
	
	public RecordTable(long baseOffset, TableWriter3 owner, long extent, int keySize, int valueSize)
	{
		this.baseOffset = baseOffset;
		this.owner = owner;
		this.extent = extent;
		this.keySize = keySize;
		this.valueSize = valueSize;
	}
	public long getRecordSize()
	{
		long record_size = 2L + ((long) IntUtil.byteLength(keySize) & 0xFFFFFFFFL) + ((long) IntUtil.byteLength(valueSize) & 0xFFFFFFFFL);
		long row_size = 2 + ((long) record_size & 0xFFFFFFFFL) * ((long) getRecordCount() & 0xFFFF);
		return  (long)row_size;
	}
	public TableRecord getRecord(long index)
	{
		TableRecord r = null;
		// check that index is below the record count
		if (((long) index & 0xFFFFFFFFL) < ((long) getRecordCount() & 0xFFFF))
		{
			long recordSize = ((long) 2 + ((long)IntUtil.byteLength(keySize) & 0xFFFFFFFFL) + ((long)IntUtil.byteLength(valueSize) & 0xFFFFFFFFL));
			long recordOffset = ((long)baseOffset & 0xFFFFFFFFL) + 2L + ((long)recordSize & 0xFFFFFFFFL) * ((long)index & 0xFFFFFFFFL);
			r = new TableRecord(recordOffset, owner, extent, keySize, valueSize);
		}	
		return r;
	}

	public int getRecordCount()
	{
		int recordCount = owner.countAt(baseOffset);
		
		return recordCount;
	}
}

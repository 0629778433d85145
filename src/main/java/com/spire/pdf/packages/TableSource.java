package com.spire.pdf.packages;

/**
 * A font's kerning table read from its bytes: a 4-byte header (format and count
 * of subtables), then the subtables one after another, each giving its length
 * after its version.
 */
public class TableSource extends TableData {
    private static final int HEADER_SIZE = 4;

    public TableSource(Object tag, TableWriter3 data) {
        super(tag, data);
    }

    /** The editable form of the table, built once from these bytes. */
    @Override
    public TableBase getTable() {
        if (this.parsedTable == null) {
            this.parsedTable = new RecordTable(this);
        }
        return this.parsedTable;
    }

    public int getFormat() {
        return this.data.readUInt16(0);
    }

    public int getRecordCount() {
        return this.data.readUInt16(2);
    }

    /** The subtable at the index, or null where the table ends before it. */
    public LookupTable5 getRecord(int index) {
        long offset = HEADER_SIZE;
        for (int i = 0; i < index; i++) {
            if (offset + 4 > this.data.getLength()) {
                return null;
            }
            int length = this.data.readUInt16(offset + 2);
            offset += length > 0 ? length : new LookupTable5(offset, this.data).getEntrySize();
        }
        return offset + 14 <= this.data.getLength() ? new LookupTable5(offset, this.data) : null;
    }
}

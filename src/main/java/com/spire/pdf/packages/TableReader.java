package com.spire.pdf.packages;

/**
 * The vertical device metrics table ('VDMX') as it is read: the version, the number of groups
 * and of ratio records, the ratio records (four bytes each) with the offset of the group each
 * one uses, and the groups of heights.
 */
public class TableReader extends TableData {

    public TableReader(Object tag, TableWriter3 data) {
        super(tag, data);
    }

    public int getVersion() {
        return data.readUInt16(0L);
    }

    /** The number of groups. */
    public int getSubtableCount() {
        return data.readUInt16(2L);
    }

    /** The number of ratio records. */
    public int getRecordCount() {
        return data.readUInt16(4L);
    }

    /** The ratio record at the index: character set, x ratio, first and last y ratio. */
    public Record getRecord(int index) {
        long offset = 6L + (index & 0xFFFF) * 4L;
        return new Record(data.readByte(offset), data.readByte(offset + 1L), data.readByte(offset + 2L), data.readByte(offset + 3L), 0);
    }

    /** The offset of the group that the ratio record at the index uses. */
    public int getSubtableOffset(int index) {
        return data.readUInt16(6L + (getRecordCount() & 0xFFFF) * 4L + (index & 0xFFFF) * 2L);
    }

    /** The group at the index, the groups following one another after the offsets. */
    public Subtable getSubtable(int index) {
        int offset = 6 + (getRecordCount() & 0xFFFF) * 6;
        for (int i = 0; i < (index & 0xFFFF); i++) {
            offset += 4 + data.readUInt16(offset) * 6;
        }
        return new Subtable(offset, data);
    }

    @Override
    public TableBase getTable() {
        if (this.parsedTable == null) {
            this.parsedTable = new PdfTable2(this);
        }
        return this.parsedTable;
    }
}

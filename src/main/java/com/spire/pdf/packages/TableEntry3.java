/*
 * Reads a table header at offset through the reader: three unsigned 16-bit fields at +0, +2 and
 * +4, the last being a count of 8-byte records. The first two fields, and each record's two offset
 * fields, are offsets relative to this header that lead to Subtable objects; zero means no
 * subtable and gives null. Nothing is cached, so each getter rereads the reader at the current
 * public offset.
 */
package com.spire.pdf.packages;

public class TableEntry3 {
    public int offset;
    public TableWriter3 reader;

    public TableEntry3(int offset, TableWriter3 reader) {
        this.offset = offset;
        this.reader = reader;
    }

    public Subtable getSubtableA() {
        Subtable table = null;

        // Masking with 0xFFFF reads the values as unsigned, so a field of 0x8000 adds 32768 rather
        // than a negative amount.
        if ((getFirstCount() & 0xFFFF) != 0) {
            int startOffset = (offset & 0xFFFF);
            int baseOffset = (getFirstCount() & 0xFFFF) + startOffset;
            table = new Subtable(baseOffset, reader);
        }

        return table;
    }

    public long getEntryLength() {
        // Header plus records: a count of 3 gives 6 + 24 = 30 bytes.
        return 6 + (getMaxIndex() & 0xFFFF) * 8;
    }

    public Subtable getSubtableB() {
        Subtable table = null;

        if ((getSecondCount() & 0xFFFF) != 0) {
            int startOffset = (offset & 0xFFFF);
            int baseOffset = (getSecondCount() & 0xFFFF) + startOffset;
            table = new Subtable(baseOffset, reader);
        }

        return table;
    }

    public Subtable getSubtableFor(TableRecord entry) {
        Subtable table = null;

        // A null entry gives null, as a zero offset does; getSubtableForRecord does the same with
        // the record's second offset.
        if (entry != null && (entry.getFirstOffset() & 0xFFFF) != 0) {
            int startOffset = (offset & 0xFFFF);
            int baseOffset = (entry.getFirstOffset() & 0xFFFF) + startOffset;
            table = new Subtable(baseOffset, reader);
        }

        return table;
    }

    public int getMaxIndex() {
        return reader.readUInt16((offset & 0xFFFF) + 4);
    }

    public int getSecondCount() {
        return reader.readUInt16((offset & 0xFFFF) + 2);
    }

    public TableRecord getRecord(long index) {
        TableRecord record = null;

        // The index is read as unsigned 32-bit, so an int-range negative index becomes at least
        // 2^31 and returns null, as does any index at or past the count. Record i is read at
        // offset + 8*i, so offset 100 and index 2 give 116.
        if ((index & 0xFFFFFFFFL) < (getMaxIndex() & 0xFFFF)) {
            int entryOffset = (int) ((8 & 0xFFFFFFFFL) * (index & 0xFFFFFFFFL) + (offset & 0xFFFF));
            record = new TableRecord(entryOffset, reader);
        }

        return record;
    }

    public int getFirstCount() {
        return reader.readUInt16((offset));
    }

    public Subtable getSubtableForRecord(TableRecord record) {
        Subtable table = null;

        if (record != null && (record.getSecondOffset() & 0xFFFF) != 0) {
            int startOffset = (offset & 0xFFFF);
            int baseOffset = (record.getSecondOffset() & 0xFFFF) + startOffset;
            table = new Subtable(baseOffset, reader);
        }

        return table;
    }
}

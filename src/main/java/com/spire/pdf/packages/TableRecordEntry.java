package com.spire.pdf.packages;

/**
 * One name record of a font's naming table, read in place: platform, encoding,
 * language and name IDs, and the length and offset of its string.
 */
public class TableRecordEntry {
    private final int offset;
    private final TableWriter3 data;

    public TableRecordEntry(int offset, TableWriter3 data) {
        this.offset = offset;
        this.data = data;
    }

    public int getPlatformId() {
        return this.data.readUInt16(this.offset);
    }

    public int getEncodingId() {
        return this.data.readUInt16(this.offset + 2);
    }

    public int getLanguageId() {
        return this.data.readUInt16(this.offset + 4);
    }

    public int getNameId() {
        return this.data.readUInt16(this.offset + 6);
    }

    public int getLength() {
        return this.data.readUInt16(this.offset + 8);
    }

    public int getOffset() {
        return this.data.readUInt16(this.offset + 10);
    }
}

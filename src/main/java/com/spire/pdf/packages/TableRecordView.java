/*
 * Reads a table record in a shared buffer at a given start offset. Its 16-bit fields sit at fixed
 * positions: tag at 0, record type at 2, flags at 4, language at 6, coverage at 8 and entry count
 * at 10. An array of 16-bit entries follows from byte 12. Each sub-table getter adds one of these
 * stored values to the record start and returns a view over the same buffer at that position.
 */
package com.spire.pdf.packages;

public class TableRecordView {
    public long offset;
    public TableWriter3 buffer;

    public TableRecordView(long offset, TableWriter3 buffer) {
        this.offset = offset;
        this.buffer = buffer;
    }

    public SubTableView getFirstSubtable() {
        // The masks read the start offset as unsigned 32-bit and the field as unsigned 16-bit. For
        // example, a start of 0x100 with coverage 0x20 gives position 0x120.
        long pos = (offset & 0xffffffffL) + (getCoverageOffset() & 0xffff);
        return new SubTableView(pos, buffer);
    }

    public int getFlags() {
        return buffer.readUInt16((offset & 0xffffffffL) + 4);
    }

    public SubTableHeader getSecondSubtable() {
        // The value read at +2 serves as the relative offset here.
        long pos = (offset & 0xffffffffL) + (getRecordType() & 0xffff);
        return new SubTableHeader(pos, buffer);
    }

    // 12-byte header followed by one 16-bit entry per record
    public long getSize() {
        // For example, an entry count of 3 gives 12 + 6 = 18 bytes.
        return 12 + (getEntryCount() & 0xffff) * 2;
    }

    public int getRecordType() {
        return buffer.readUInt16((offset & 0xffffffffL) + 2);
    }

    public int getCoverageEntry(long index) {
        // Entry i sits at 12 + 2i, so index 2 is read at +16. The index is not checked against
        // getEntryCount.
        return buffer.readUInt16((offset & 0xffffffffL) + 12 + (index & 0xffffffffL) * 2);
    }

    public int getCoverageOffset() {
        return buffer.readUInt16((offset & 0xffffffffL) + 8);
    }

    public SubTableView getThirdSubtable() {
        long pos = (offset & 0xffffffffL) + (getLanguageField() & 0xffff);
        return new SubTableView(pos, buffer);
    }

    public int getEntryCount() {
        return buffer.readUInt16((offset & 0xffffffffL) + 10);
    }

    // A zero entry means the sub-table is absent
    public SubtableRecordView getOptionalSubtable(long index) {
        if ((getCoverageEntry(index) & 0xffff) != 0) {
            long pos = (offset & 0xffffffffL) + (getCoverageEntry(index) & 0xffff);
            return new SubtableRecordView(pos, buffer);
        }
        return null;
    }

    public SubTableView getFourthSubtable() {
        // The value read at +4 serves as the relative offset here.
        long pos = (offset & 0xffffffffL) + (getFlags() & 0xffff);
        return new SubTableView(pos, buffer);
    }

    public int getLanguageField() {
        return buffer.readUInt16((offset & 0xffffffffL) + 6);
    }

    public int getTag() {
        return buffer.readUInt16(offset);
    }
}

/*
 * View of a table directory record in a shared buffer: 32-bit tag at offset 0, length at +4,
 * checksum at +8. The offset is masked to read as unsigned.
 */
package com.spire.pdf.packages;

public class LongTableView {
    private long offset;
    private TableWriter3 buffer;

    public LongTableView(long offset, TableWriter3 buffer) {
        this.offset = offset;
        this.buffer = buffer;
    }

    public long getLength() {
        return buffer.readUInt32((offset & 0xffffffffL) + 4);
    }

    public long getTag() {
        return buffer.readUInt32(offset);
    }

    public long getChecksum() {
        return buffer.readUInt32((offset & 0xffffffffL) + 8);
    }
}

package com.spire.pdf.packages;

/**
 * One record of a TrueType font's table directory: the table's tag, checksum,
 * offset from the start of the font and length, each an unsigned 32-bit
 * big-endian value.
 */
public class TableDirectoryEntry {
    public UInt32Value tag;
    public UInt32Value checksum;
    public UInt32Value offset;
    public UInt32Value length;

    /** Reads the record's four values from where the source stands. */
    public void read(InputSource source) {
        InputReader reader = new InputReader(source);
        this.tag = UInt32Value.ofSwappedBytes(reader.readUInt32());
        this.checksum = UInt32Value.ofSwappedBytes(reader.readUInt32());
        this.offset = UInt32Value.ofSwappedBytes(reader.readUInt32());
        this.length = UInt32Value.ofSwappedBytes(reader.readUInt32());
    }

    public UInt32Value getTag() {
        return this.tag;
    }

    public long getChecksum() {
        return UInt32Value.getValue(this.checksum);
    }

    public long getOffset() {
        return UInt32Value.getValue(this.offset);
    }

    public long getLength() {
        return UInt32Value.getValue(this.length);
    }
}

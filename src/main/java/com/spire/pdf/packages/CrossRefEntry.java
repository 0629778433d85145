/*
 * Reads fixed-position fields of one record that starts at offset, through the shared reader: a
 * 16-bit word at the offset itself, a size at offset + 2 and a flag word at offset + 4. Each
 * isFlagBit method rereads the flag word and tests a single bit.
 */
package com.spire.pdf.packages;

public class CrossRefEntry {
    private long offset;
    private TableWriter3 reader;

    public CrossRefEntry(long offset, TableWriter3 reader) {
        this.offset = offset;
        this.reader = reader;
    }

    // the offset is read as an unsigned 32-bit value
    public int readFlags() {
        return this.reader.readUShort((this.offset & 0xFFFFFFFFL) + 4L);
    }
    /**
     * Returns bits 8 to 15 of the flag word, so flags 0x1234 give 0x12. The 0xFFFF mask keeps the
     * shift to the 16-bit value.
     */
    public int getFlagsHighByte() {
        int flags = this.readFlags();
        flags = flags & 0xFFFF ;
        return (flags >> 8);
    }
    public boolean isFlagBit2Set() {
        int flags = this.readFlags();
        flags = flags & 0xFFFF ;
        return (flags & 2) == 2 ;
    }
    public int readSize() {
        // Uses the same unsigned treatment of offset as readFlags, two bytes past the record
        // start.
        return this.reader.readUShort((this.offset & 0xFFFFFFFFL) + 2L);
    }
    public boolean isFlagBit4Set() {
        int flags = this.readFlags();
        flags = flags & 0xFFFF ;
        return (flags & 4) == 4 ;
    }
    public boolean isFlagBit1Set() {
        int flags = this.readFlags();
        flags = flags & 0xFFFF ;
        return (flags & 1) == 1 ;
    }

    public int readWord() {
        return this.reader.readUShort(this.offset);
    }

    public boolean isFlagBit8Set() {
        int flags = this.readFlags();
        flags = flags & 0xFFFF ;
        return (flags & 8) == 8 ;
    }
}

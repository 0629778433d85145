package com.spire.pdf.packages;

/**
 * A subtable of a font's kerning table, read in place from the table's bytes: its version, its
 * length and its coverage, whose high byte is the subtable's format.
 */
public abstract class Record2 {
    protected long offset;
    protected TableWriter3 writer;

    public Record2(long offset, TableWriter3 writer) {
        this.offset = offset;
        this.writer = writer;
    }

    /** The subtable's version. */
    public int getValueAt0() {
        return writer.readUnsignedShort(offset);
    }

    /** The subtable's length in bytes, its header included. */
    public int getValueAt2() {
        return writer.readUnsignedShort(offset + 2L);
    }

    /** The coverage: direction and kind bits in the low byte, the format in the high byte. */
    public int getValueAt4() {
        return writer.readUnsignedShort(offset + 4L);
    }

    /** The format of the subtable; format 0 holds sorted pairs. */
    public int getFlags() {
        return getValueAt4() >> 8;
    }

    /** The size of the subtable in bytes, as its header gives it. */
    public int getEntrySize() {
        return getValueAt2();
    }
}

package com.spire.pdf.packages;

/**
 * A subtable of a font's cmap table, read in place: the record that locates it in the font file
 * and the table's bytes. A subclass reads its format's header and maps its character codes.
 */
public abstract class CmapSubtableBase {
    /** The record of the subtable: where it starts in the table. */
    protected final FontFile tableRecord;
    /** The bytes the subtable is read from. */
    protected final TableWriter3 reader;

    protected CmapSubtableBase(FontFile tableRecord, TableWriter3 reader) {
        this.tableRecord = tableRecord;
        this.reader = reader;
    }

    /** The offset the subtable's header gives (its length field, for the formats that have one). */
    public abstract long getHeaderOffset();

    /** The size of the subtable in bytes. */
    public abstract long getTableSize();

    /** The ranges of codes the subtable covers, or none where it does not keep them apart. */
    public abstract long[] getRangeTable();

    /** The number of bytes the character code at the position takes. */
    public abstract long getCodeLength(byte[] codes, long position);

    /** The glyph of the character code at the position, the code read big- or little-endian. */
    public abstract long readCode(byte[] codes, long position, boolean bigEndian);

    /** The glyph of the character code. */
    public abstract long mapCharCode(long code);
}

package com.spire.pdf.packages;

/**
 * One name of a glyph's information in the glyph reference table ('Zapf'), a kind name: its
 * 16-bit kind, then, for the kinds below 64, the name as a Pascal string (a length byte and
 * the bytes), and for the others a 16-bit value (a CID and the like).
 */
public class IndexTableEntry {
    private static final int FIRST_VALUE_KIND = 64;

    private final long position;
    private final TableWriter3 source;

    public IndexTableEntry(long position, TableWriter3 source) {
        this.position = position;
        this.source = source;
    }

    /** The kind of the name. */
    public int getKind() {
        return source.readUInt16(position);
    }

    /** The number of bytes the entry takes, its kind included. */
    public long getLength() {
        if (getKind() < FIRST_VALUE_KIND) {
            return 3L + source.readUint8(position + 2L);
        }
        return 4L;
    }
}

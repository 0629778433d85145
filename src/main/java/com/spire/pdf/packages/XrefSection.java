/*
 * Reads entries from a table in TableWriter3 that starts at offset with a 2-byte count, followed
 * by 6-byte entries of an int and a short.
 */
package com.spire.pdf.packages;

public class XrefSection {
    public int offset;

    public TableWriter3 table;

    public XrefSection(int offset, TableWriter3 table) {
        this.offset = offset;
        this.table = table;
    }

    public int readEntryCount() {
        return table.readShortAt(offset);
    }

    public XrefEntry readEntry(long index) {
        XrefEntry xrefEntry = null;
        // Index and count compare unsigned; an index past the count, or an entry ending beyond
        // table.getSize(), gives null. Offset 10, index 3 reads at 10 + 2 + 18 = 30.
        if ((index & 4294967295L) < (readEntryCount() & 65535)) {
            // entries are 6 bytes each, after a 2-byte header
            long position = ((offset & 65535) + 2) + (6 * (index & 4294967295L));
            if (((position & 4294967295L) + 6) <= (table.getSize() & 4294967295L)) {
                xrefEntry = new XrefEntry((int) index, table.readIntAt(position),
                        table.readShortAt((position & 4294967295L) + 4));
            }
        }
        return xrefEntry;
    }

    public SubStream createSubStream(XrefEntry xrefEntry) {
        return new SubStream((offset & 65535) + (xrefEntry.generation & 65535), table);
    }
}

package com.spire.pdf.packages;

/**
 * The part of a table that an entry of an {@link XrefSection} leads to: the table and the
 * offset in it where the part starts.
 */
public class SubStream {
    public final int offset;
    public final TableWriter3 table;

    public SubStream(int offset, TableWriter3 table) {
        this.offset = offset;
        this.table = table;
    }
}

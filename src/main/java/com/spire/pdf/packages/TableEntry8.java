package com.spire.pdf.packages;

/**
 * A 4-byte lookup record of a contextual substitution rule, read in place: the
 * position in the input sequence and the index of the lookup applied there.
 */
public class TableEntry8 {
    public final long offset;
    public final TableWriter3 table;

    public TableEntry8(long offset, TableWriter3 table) {
        this.offset = offset;
        this.table = table;
    }
}

package com.spire.pdf.packages;

/**
 * A view of a component's sample rows: row r is rows[start + r], or, when a table of row
 * indices is given, rows[table[start + r]], so that the same rows can be seen in another order
 * without copying them.
 */
public class BlockSource {
    private byte[][] rows;
    private int[] table;
    private int start;

    public BlockSource() {
    }

    /** Hidden strings stay hidden: the argument is returned as it is. */
    public static String decodeString(String value) {
        return value;
    }

    /** Hidden strings stay hidden: the argument is returned as it is. */
    public static String decode(String value) {
        return value;
    }

    /** Hidden strings stay hidden: the argument is returned as it is. */
    public static String decrypt(String value) {
        return value;
    }

    public void init(byte[][] rows, int[] table, int start) {
        this.rows = rows;
        this.table = table;
        this.start = start;
    }

    public void setRows(byte[][] rows, int[] table, int start) {
        init(rows, table, start);
    }

    public byte[] getRow(int row) {
        int index = start + row;
        return rows[table == null ? index : table[index]];
    }

    public byte[] getBlock(int row) {
        return getRow(row);
    }
}

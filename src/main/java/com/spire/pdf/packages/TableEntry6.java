/*
 * Mutable record: an index array plus offset, count, size and flags.
 */
package com.spire.pdf.packages;

public class TableEntry6 {
    public int[] indices;

    public int offset;

    public int count;

    public int size;

    public short flags;
}

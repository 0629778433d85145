/*
 * Mutable holder of table layout state: column and row bounds, counts, a column array, flags, an
 * offset and a marker.
 */
package com.spire.pdf.packages;

public final class TableState {
    public int margin;
    public int columnCount;
    public LongWrapper marker;
    public int spanCount;
    public int[] columns;
    public int flags;
    public int startColumn;
    public int endColumn;
    public int startRow;
    public int endRow;
    public long offset;
    public int cellCount;

}

package com.spire.pdf.tables;

/**
 * What a handler of the event that starts the layout of a table row is given: the row and its
 * cell style, which it may change together with how the row's cells span columns, its least
 * height and whether to skip the row or cancel the layout.
 */
public class BeginRowLayoutEventArgs {
    private final int rowIndex;
    private PdfCellStyle cellStyle;
    private boolean cancel;
    private boolean skip;
    private int[] columnSpanMap;
    private float minimalHeight;
    private boolean ignoreColumnFormat;

    public BeginRowLayoutEventArgs(int rowIndex, PdfCellStyle cellStyle) {
        this.rowIndex = rowIndex;
        this.cellStyle = cellStyle;
    }

    public PdfCellStyle getCellStyle() {
        return cellStyle;
    }

    public boolean getCancel() {
        return cancel;
    }

    public boolean getSkip() {
        return skip;
    }

    /** For each column, the number of columns its cell spans, or -1 where a span covers it. */
    public int[] getColumnSpanMap() {
        return columnSpanMap;
    }

    public float getMinimalHeight() {
        return minimalHeight;
    }

    public boolean getIgnoreColumnFormat() {
        return ignoreColumnFormat;
    }

}

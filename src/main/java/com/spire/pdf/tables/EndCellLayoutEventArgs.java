package com.spire.pdf.tables;

import android.graphics.RectF;

import com.spire.pdf.graphics.PdfCanvas;

/**
 * What a handler of the event that ends the layout of a table cell is given: the canvas the
 * cell was drawn on, the cell's row and column, its bounds and its text.
 */
public class EndCellLayoutEventArgs {
    private final PdfCanvas canvas;
    private final int rowIndex;
    private final int cellIndex;
    private final RectF bounds;
    private final String value;

    public EndCellLayoutEventArgs(PdfCanvas canvas, int rowIndex, int cellIndex, RectF bounds, String value) {
        this.canvas = canvas;
        this.rowIndex = rowIndex;
        this.cellIndex = cellIndex;
        this.bounds = bounds;
        this.value = value;
    }
}

package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfCanvas;

/**
 * What a handler of the event that starts the layout of a table cell is given: the canvas, the
 * cell's row and column, its bounds and text, and whether to cancel the cell's drawing.
 */
public class CellLayoutEventArgs {
    private final PdfCanvas canvas;
    private final int rowIndex;
    private final int cellIndex;
    private final RectF2 bounds;
    private final String value;
    private boolean cancelled;

    public CellLayoutEventArgs(PdfCanvas canvas, int rowIndex, int cellIndex, RectF2 bounds, String value) {
        this.canvas = canvas;
        this.rowIndex = rowIndex;
        this.cellIndex = cellIndex;
        this.bounds = bounds;
        this.value = value;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

}

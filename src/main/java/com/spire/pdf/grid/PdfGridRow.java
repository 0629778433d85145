package com.spire.pdf.grid;

import com.spire.pdf.graphics.PdfLayoutResult;

/**
 * A row of a grid: its cells, the style they start from, whether cells of it span rows or
 * columns, where its text overflowed into the next column, and how it was laid out: the result of
 * its last layout and the height that continues on the next page where it broke across pages.
 * Its height is that of its tallest cell that spans no other row.
 */
public class PdfGridRow {
    private final PdfGrid grid;
    private final PdfGridCellCollection cells;
    private PdfGridRowStyle style = new PdfGridCellStyle();
    private PdfLayoutResult layoutResult;
    private float rowBreakHeight;
    private int overflowColumnIndex;
    private boolean hasRowSpan;
    private boolean hasColumnSpan;

    public PdfGridRow(PdfGrid grid) {
        this.grid = grid;
        this.cells = new PdfGridCellCollection(this);
    }

    public PdfGridCellCollection getCells() {
        return cells;
    }

    public PdfGrid getGrid() {
        return grid;
    }

    public PdfGrid getOwnerGrid() {
        return grid;
    }

    public PdfGridRowStyle getStyle() {
        return style;
    }

    public float getHeight() {
        float height = 0.0f;
        for (int i = 0; i < cells.getCount(); i++) {
            PdfGridCell cell = cells.get(i);
            if (cell.getRowSpan() <= 1) {
                height = Math.max(height, cell.getHeight());
            }
        }
        return height;
    }

    public PdfLayoutResult getLayoutResult() {
        return layoutResult;
    }

    public void setLayoutResult(PdfLayoutResult layoutResult) {
        this.layoutResult = layoutResult;
    }

    /** The part of the row's height that goes on to the next page, 0 where it did not break. */
    public float getRowBreakHeight() {
        return rowBreakHeight;
    }

    public void setRowBreakHeight(float rowBreakHeight) {
        this.rowBreakHeight = rowBreakHeight;
    }

    /** The last column a cell's text overflowed across, 0 where none did. */
    public int getOverflowColumnIndex() {
        return overflowColumnIndex;
    }

    public int getSpannedCount() {
        return overflowColumnIndex;
    }

    public void setOverflowColumnIndex(int overflowColumnIndex) {
        this.overflowColumnIndex = overflowColumnIndex;
    }

    public boolean hasRowSpan() {
        return hasRowSpan;
    }

    public void setHasRowSpan(boolean value) {
        hasRowSpan = value;
    }

    public void setHasColumnSpan(boolean value) {
        hasColumnSpan = value;
    }
}

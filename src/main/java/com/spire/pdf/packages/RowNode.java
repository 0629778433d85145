package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * The row of a chart's table that a series is drawn from: its cell values, one for each column,
 * in a row of a given kind (2: a row of numbers that stacked charts add up).
 */
public class RowNode {
    private final Row row;

    public RowNode(int kind) {
        this.row = new Row(kind);
    }

    public Row getRow() {
        return row;
    }

    /** The value in the column, or null where the row has none. */
    public PdfObject4 getCell(int column) {
        return row.getCell(column);
    }

    /** The cells of a row, each stored at its own column (its object number). */
    public static class Row {
        private final int kind;
        private final ArrayList<PdfObject4> cells = new ArrayList<PdfObject4>();

        public Row(int kind) {
            this.kind = kind;
        }

        public int getKind() {
            return kind;
        }

        public PdfObject4 getCell(int column) {
            return column < cells.size() ? cells.get(column) : null;
        }

        /** Puts the cell into its column, replacing the value there. */
        public void setCell(PdfObject4 cell) {
            int column = cell.getObjectNumber();
            while (cells.size() <= column) {
                cells.add(null);
            }
            cells.set(column, cell);
        }
    }
}

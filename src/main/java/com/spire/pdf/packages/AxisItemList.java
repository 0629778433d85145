package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * The cells of a chart series along one axis, each at the column its object number gives; a
 * column without a cell holds null. A new list is made like another, from the template that list
 * gives, either empty or with the other's cells.
 */
public class AxisItemList {
    private final ArrayList<PdfObject4> cells = new ArrayList<PdfObject4>();

    /** A list like the template: with the template's cells where they are to be copied, else empty. */
    public AxisItemList(AxisItemList template, boolean copyCells) {
        if (template != null && copyCells) {
            cells.addAll(template.cells);
        }
    }

    /** The list that new lists of this kind are made from: this one. */
    public AxisItemList getTemplate() {
        return this;
    }

    /** The number of columns, up to the last one that has a cell. */
    public int size() {
        return cells.size();
    }

    /** The cell in the column, or null where the column has none. */
    public PdfObject4 get(int column) {
        return column < cells.size() ? cells.get(column) : null;
    }

    /** Puts the cell at its column, in place of any cell there. */
    public void put(PdfObject4 cell) {
        int column = cell.getObjectNumber();
        while (cells.size() <= column) {
            cells.add(null);
        }
        cells.set(column, cell);
    }
}

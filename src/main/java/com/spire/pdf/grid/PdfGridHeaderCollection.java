package com.spire.pdf.grid;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The header rows of a grid, drawn at the top of it and again on each page it continues on.
 */
public class PdfGridHeaderCollection implements Iterable<PdfGridRow> {
    private final List<PdfGridRow> rows = new ArrayList<PdfGridRow>();

    /** The headers of the grid; the grid keeps them. */
    public PdfGridHeaderCollection(PdfGrid grid) {
    }

    public int getCount() {
        return rows.size();
    }

    public PdfGridRow get(int index) {
        return rows.get(index);
    }

    public void addRow(PdfGridRow row) {
        rows.add(row);
    }

    public void clear() {
        rows.clear();
    }

    @Override
    public Iterator<PdfGridRow> iterator() {
        return rows.iterator();
    }
}

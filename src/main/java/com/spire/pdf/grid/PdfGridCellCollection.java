/*
 * Holds one row's cells in order and ties each added cell to that row. A cell added without a
 * style gets the row's style viewed as a PdfGridCellStyle, and every added cell gets this row as
 * its owner. Indexed access is bounds checked.
 */
package com.spire.pdf.grid;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.pdf.packages.GridCellEnumerator;
import com.spire.pdf.packages.TypeUtil;

public class PdfGridCellCollection implements IEnumerable {
    private PdfGridRow row;
    private List<PdfGridCell> cells = new List<>();

    public PdfGridCellCollection(PdfGridRow row) {
        this.row = row;
    }

    public void removeAt(int index) {
        this.cells.removeAt(index);
    }

    /**
     * Creates a blank cell, gives it the row's style, and appends it through add(cell), which sets
     * its row.
     */
    public PdfGridCell add() {
        PdfGridCell cell = new PdfGridCell();
        cell.setStyle(
                TypeUtil.asType(
                        this.row.getStyle(),
                        PdfGridCellStyle.class
                )
        );
        add(cell);
        return cell;
    }

    /**
     * A style already on the cell is kept. The row link is always overwritten, so a cell added
     * here belongs to this row even if it came from another one.
     */
    public void add(PdfGridCell cell) {
        if (cell.getStyle() == null)
            cell.setStyle(
                    TypeUtil.asType(
                            this.row.getStyle(),
                            PdfGridCellStyle.class
                    )
            );
        cell.setRow(this.row);
        this.cells.add(cell);
    }

    public PdfGridCell get(int index) {
        // Negative or too-large indexes throw IndexOutOfBoundsException here, before the
        // underlying list is touched.
        if (index < 0 || index >= getCount())
            throw new IndexOutOfBoundsException();
        return this.cells.get_Item(index);
    }

    public int getCount() {
        return this.cells.size();
    }

    public int indexOf(PdfGridCell cell) {
        return this.cells.indexOf(cell);
    }


    @Override
    public IEnumerator iterator() {
        // The enumerator is handed this collection to walk.
        return new GridCellEnumerator(this, this);
    }
}

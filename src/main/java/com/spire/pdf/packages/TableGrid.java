/*
 * Cell grid giving row and column counts and GridCell lookup by position.
 */
package com.spire.pdf.packages;

public interface TableGrid extends CellLookup {
    int getRowCount();

    int getColumnCount();

    @Override
    GridCell cellAt(int rowIndex, int columnIndex);
}

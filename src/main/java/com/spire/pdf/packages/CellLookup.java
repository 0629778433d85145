package com.spire.pdf.packages;

/** Finds the cell of a grid at a row and a column. */
public interface CellLookup {

    GridCell cellAt(int rowIndex, int columnIndex);
}

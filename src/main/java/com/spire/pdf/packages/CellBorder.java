package com.spire.pdf.packages;

/** One side of a table cell's border. */
public class CellBorder {
}

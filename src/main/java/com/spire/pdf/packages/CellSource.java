package com.spire.pdf.packages;

/** Where the cells of a table's cell collection come from. */
public class CellSource {
}

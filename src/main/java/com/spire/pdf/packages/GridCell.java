package com.spire.pdf.packages;

/**
 * A cell of a table grid.
 */
public class GridCell {
}

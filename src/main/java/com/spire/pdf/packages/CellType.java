package com.spire.pdf.packages;

/**
 * How a cell's text is laid out (wrapped, fitted or overflowing) and aligned (left, center or
 * right).
 */
public enum CellType {
    WRAPPED, FITTED, OVERFLOWED, Left, Center, Right
}

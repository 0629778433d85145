package com.spire.pdf.tables;

/**
 * Whether a cell's border overlaps its neighbours' or is drawn inside the cell.
 */
public enum PdfBorderOverlapStyle {
    Overlap, Inside
}

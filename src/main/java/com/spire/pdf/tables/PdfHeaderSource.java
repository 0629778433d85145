package com.spire.pdf.tables;

/**
 * Where a table takes its header from.
 */
public enum PdfHeaderSource {
    Rows
}

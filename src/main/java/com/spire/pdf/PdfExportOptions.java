package com.spire.pdf;

/**
 * How a document's pages are exported: the resolution that decides the smallest width of the
 * text they export (150 unless set).
 */
public class PdfExportOptions {
    private int exportTextMinWidth = 150;

    public int getExportTextMinWidth() {
        return this.exportTextMinWidth;
    }
}

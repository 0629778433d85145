package com.spire.pdf.tables;

import com.spire.pdf.graphics.PdfTextLayout;

/**
 * How a table is laid out over pages, and the columns of it that are drawn (all where the end
 * column is not set).
 */
public class PdfTableLayoutFormat extends PdfTextLayout {
    private int startColumnIndex;
    private int endColumnIndex;

    public PdfTableLayoutFormat() {
    }

    public PdfTableLayoutFormat(PdfTextLayout source) {
        super(source);
    }

    public int getStartColumnIndex() {
        return startColumnIndex;
    }

    public int getEndColumnIndex() {
        return endColumnIndex;
    }
}

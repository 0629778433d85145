package com.spire.pdf.tables;

import com.spire.pdf.graphics.PdfStringFormat;

/**
 * A column of a table: the width it asks for (0 to share what is left) and the string format
 * of its cells (none to take the cell style's).
 */
public class PdfColumn {
    private float width;
    private PdfStringFormat stringFormat;

    public PdfColumn() {
    }

    public float getWidth() {
        return width;
    }

    public PdfStringFormat getStringFormat() {
        return stringFormat;
    }
}

/*
 * Describes one grid column: its width, the string format for its text, and the grid that owns it.
 */
package com.spire.pdf.grid;

import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfVerticalAlignment;

public class PdfGridColumn {
    /**
     * The most negative float marks the width as unset; PdfGrid fills only columns whose width is
     * below zero when it fits or equalizes widths.
     */
    private float width = -3.4028235E38F;

    private PdfGrid grid;

    private PdfStringFormat format;

    private PdfStringFormat createDefaultFormat() {
        PdfStringFormat defaultFormat = new PdfStringFormat();
        defaultFormat.setLineAlignment(PdfVerticalAlignment.Middle);
        defaultFormat.setAlignment(PdfTextAlignment.Left);
        return defaultFormat;
    }

    public PdfGridColumn(PdfGrid grid) {
        this.grid = grid;
    }

    /**
     * Created lazily, with left aligned and vertically centered text.
     */
    public PdfStringFormat getFormat() {
        if (this.format == null)
            this.format = createDefaultFormat();
        return this.format;
    }

    public PdfGrid getGrid() {
        return this.grid;
    }

    public float getWidth() {
        return this.width;
    }

    public void setFormat(PdfStringFormat value) {
        this.format = value;
    }

    /**
     * Narrows the value to float, so doubles beyond float precision are rounded.
     */
    public void setWidth(double value) {
        setWidth((float)value);
    }

    public void setWidth(float value) {
        this.width = value;
    }
}

/*
 * Adds cell-only settings on top of row styling: a string format, a background image, borders and
 * extra settings. The string format and the extra settings are created lazily on first read, with
 * the format defaulting to left aligned and vertically centered text. Borders start from
 * PdfBorders.getDefault().
 */
package com.spire.pdf.grid;

import com.spire.pdf.PdfBorders;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfVerticalAlignment;
import com.spire.pdf.packages.CellStyleSettings;

public class PdfGridCellStyle extends PdfGridRowStyle {
    private PdfStringFormat stringFormat;
    private PdfImage backgroundImage;
    private PdfBorders borders = PdfBorders.getDefault();

    private CellStyleSettings extraSettings;

    private PdfStringFormat createDefaultStringFormat() {
        PdfStringFormat pdfStringFormat = new PdfStringFormat();
        pdfStringFormat.setAlignment(PdfTextAlignment.Left);
        pdfStringFormat.setLineAlignment(PdfVerticalAlignment.Middle);
        return pdfStringFormat;
    }

    public void setExtraSettings(CellStyleSettings value) {
        this.extraSettings = value;
    }

    public PdfImage getBackgroundImage() {
        return this.backgroundImage;
    }

    public PdfBorders getBorders() {
        return this.borders;
    }

    /**
     * After the format is set to null, the next read builds a fresh default.
     */
    public PdfStringFormat getStringFormat() {
        if (this.stringFormat == null)
            this.stringFormat = createDefaultStringFormat();
        return this.stringFormat;
    }

    public void setBackgroundImage(PdfImage value) {
        this.backgroundImage = value;
    }

    public void setBorders(PdfBorders value) {
        this.borders = value;
    }

    public void setStringFormat(PdfStringFormat value) {
        this.stringFormat = value;
    }

    public CellStyleSettings getExtraSettings() {
        if (this.extraSettings == null)
            this.extraSettings = new CellStyleSettings();
        return this.extraSettings;
    }
}

package com.spire.pdf.tables;

import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfStringFormat;

/**
 * How the cells of a table look: their font, the pen and brush their text is drawn with, the
 * brush of their background, the pen of their border and the format of their text.
 */
public class PdfCellStyle {
    private PdfFontBase font;
    private PdfPen textPen;
    private PdfBrush textBrush;
    private PdfBrush backgroundBrush;
    private PdfPen borderPen;
    private PdfStringFormat stringFormat;

    public PdfFontBase getFont() {
        return font;
    }

    public PdfPen getTextPen() {
        return textPen;
    }

    public PdfBrush getTextBrush() {
        return textBrush;
    }

    public PdfBrush getBackgroundBrush() {
        return backgroundBrush;
    }

    public PdfPen getBorderPen() {
        return borderPen;
    }

    public PdfStringFormat getStringFormat() {
        return stringFormat;
    }
}

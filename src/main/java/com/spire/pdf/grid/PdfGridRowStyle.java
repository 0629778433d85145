package com.spire.pdf.grid;

import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfPen;

/**
 * The appearance a grid row gives its cells: background, text brush, text pen
 * and font. A cell's own style overrides each value it sets; a value left null
 * falls back to the row's, then the grid's.
 */
public class PdfGridRowStyle {
    private PdfBrush backgroundBrush;
    private PdfBrush textBrush;
    private PdfPen textPen;
    private PdfFontBase font;

    public PdfBrush getBackgroundBrush() {
        return this.backgroundBrush;
    }

    public PdfBrush getTextBrush() {
        return this.textBrush;
    }

    public PdfPen getTextPen() {
        return this.textPen;
    }

    public PdfFontBase getFont() {
        return this.font;
    }
}

package com.spire.pdf.graphics.fonts;

import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.graphics.PdfFontBase;

/**
 * A font that a page of a loaded document uses: its name, size and style.
 */
public class PdfUsedFont {
    private final PdfFontBase font;

    public PdfUsedFont(PdfFontBase font, PdfPageWidget page) {
        this.font = font;
    }
}

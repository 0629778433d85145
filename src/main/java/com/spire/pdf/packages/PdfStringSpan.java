package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfFontBase;

/**
 * A run of text drawn in one font from one origin, as a string is split where its font has to
 * change.
 */
public class PdfStringSpan {
    private final String text;
    private final PdfFontBase font;
    private final Point4 origin;

    public PdfStringSpan(String text, PdfFontBase font, Point4 origin) {
        this.text = text;
        this.font = font;
        this.origin = origin;
    }

    public String getText() {
        return text;
    }

    public PdfFontBase getFont() {
        return font;
    }

    /** Where the run starts. */
    public Point4 getOrigin() {
        return origin;
    }
}

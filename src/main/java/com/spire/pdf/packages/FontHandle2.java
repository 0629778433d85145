package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfFontBase;

/**
 * The engine behind a TrueType font on a page: it builds the font's dictionary, measures text
 * and characters in the font's units, tells which characters it can encode, and compares itself
 * with another font's engine. A font embedded as a Unicode subset and a font written with a
 * single-byte encoding each give one.
 */
public interface FontHandle2 {
    /** Builds the font's metrics and dictionary. */
    void initialize();

    PdfObject3 getFontDictionary();

    /** The font's style and naming metrics. */
    TextStyle5 getMetrics();

    /** The widths and sizes the font applies to the page. */
    TextMetrics2 getFontInfo();

    /** The font the engine was made for. */
    FontCache getFontSpec();

    float getFontSize();

    int getCharWidth(char c);

    /** The sum of the widths of the text's characters. */
    int measureWidth(String text);

    boolean isGlyphDefined(char c);

    boolean canEncodeString(String text);

    /** Whether the other font draws with the same face and style. */
    boolean isSameFont(PdfFontBase font);

    void dispose();
}

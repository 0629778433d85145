package com.spire.pdf.packages;

/**
 * Which encoding a glyph lookup goes through, the font's own, the standard one or the document's.
 */
public enum FontEncoding {
    DEFAULT, ENCODED;

    // The font programs name the same two: PdfFontEncoding2 hands a /Differences name on as DEFAULT,
    // which CffFont looks up through the font's own strings first (BUILT_IN, as its own /Differences
    // lookup does), and a name from the encoding table as ENCODED (STANDARD); a simple font, font
    // type 0, reads its table's names as BUILT_IN (getGlyphOutline).
    public static final FontEncoding BUILT_IN = DEFAULT;
    public static final FontEncoding STANDARD = ENCODED;

    /** The number the encoding stands under: its place in this list. */
    public int getValue() {
        return ordinal();
    }
}

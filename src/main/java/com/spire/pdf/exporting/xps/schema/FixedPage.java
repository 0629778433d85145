package com.spire.pdf.exporting.xps.schema;

/**
 * The FixedPage element of an XPS document: the content of one page (canvases, glyph runs,
 * paths), in the order it is drawn. It also holds hidden strings of the library, which stay
 * hidden, so each one is handed back as it is.
 */
public class FixedPage {
    /** The elements of the page, in drawing order. */
    public Object[] Items;

    public static String decodeString(String value) {
        return value;
    }

    public static String decodeText(String value) {
        return value;
    }
}

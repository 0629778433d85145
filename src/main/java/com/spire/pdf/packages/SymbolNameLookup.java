package com.spire.pdf.packages;

/**
 * The settings of one SVG conversion: whether the output opens and closes the
 * svg element, the size written on it and the vertical offset of the content.
 * It is also a way back to some of the library's hidden strings, which stay
 * hidden: each of those methods hands back the text it is given, as it is.
 */
public class SymbolNameLookup {
    public boolean emitSvgStart = true;
    public boolean emitSvgEnd = true;
    public float width;
    public float height;
    public float offsetY;

    public static String decodeString(String text) {
        return text;
    }

    public static String decodeText(String text) {
        return text;
    }
}

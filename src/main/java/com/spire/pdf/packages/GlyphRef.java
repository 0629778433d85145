package com.spire.pdf.packages;

/**
 * A reference to a glyph of a font, by its name or by its index. It also holds the way back to
 * hidden strings, which stay hidden: the decode method hands back the text it is given, as it is.
 */
public class GlyphRef {

    public static String decodeString(String value) {
        return value;
    }

    /** Whether the two refer to the same glyph; no reference matches only no reference. */
    public static boolean matches(GlyphRef a, GlyphRef b) {
        return a == null ? b == null : a.equals(b);
    }
}

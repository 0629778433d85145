package com.spire.pdf.packages;

/**
 * Finds the style words (bold, italic) in the names of a font, from which its style flags are set.
 */
public final class GlyphFlagTable {
    private GlyphFlagTable() {
    }

    /** Whether the text holds the part, with or without regard to case; no text holds nothing. */
    public static boolean containsText(String text, String part, boolean ignoreCase) {
        if (text == null || part == null) {
            return false;
        }
        if (ignoreCase) {
            return text.toLowerCase(java.util.Locale.ROOT).contains(part.toLowerCase(java.util.Locale.ROOT));
        }
        return text.contains(part);
    }
}

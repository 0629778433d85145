package com.spire.pdf.packages;

/**
 * A character code of a font and the key (glyph index) it maps to, as a glyph width cache holds
 * them; the writer looks the key's width up and names the glyph by its code.
 */
public class CodeGlyphPair {
    private final int code;
    private final int key;

    public CodeGlyphPair(int code, int key) {
        this.code = code;
        this.key = key;
    }

    public int getCode() {
        return code;
    }

    public int getKey() {
        return key;
    }
}

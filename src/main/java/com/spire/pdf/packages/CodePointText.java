package com.spire.pdf.packages;

/** Text made from Unicode code points. */
public final class CodePointText {

    private CodePointText() {
    }

    /** The text of one code point: one char, or a surrogate pair above the basic plane. */
    public static String fromCodePoint(int codePoint) {
        return new String(Character.toChars(codePoint));
    }
}

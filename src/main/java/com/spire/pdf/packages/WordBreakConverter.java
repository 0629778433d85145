/*
 * Hands the WordBreakKind type and the four CSS word-break keywords to its keyword-converting base
 * class.
 */
package com.spire.pdf.packages;

/** Converts the CSS word-break keywords. */
public class WordBreakConverter extends ValueKeywordConverter<WordBreakKind> {
    public WordBreakConverter() {
        // The keywords are listed in the same order as the WordBreakKind constants.
        super(WordBreakKind.class, "normal", "keep-all", "break-all", "break-word");
    }
}

/*
 * Passes ValueKeywordConverter the LineBreakKind class and the five CSS line-break keywords.
 */
package com.spire.pdf.packages;

/** Converts the CSS line-break keywords. */
public class LineBreakConverter extends ValueKeywordConverter<LineBreakKind> {
    public LineBreakConverter() {
        // The keywords are listed in the same order as the LineBreakKind constants.
        super(LineBreakKind.class, "auto", "loose", "normal", "strict", "anywhere");
    }
}

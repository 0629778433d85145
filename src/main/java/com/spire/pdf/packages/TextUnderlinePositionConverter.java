/*
 * The five keywords are listed in the same order as the TextUnderlinePositionKind constants.
 */
package com.spire.pdf.packages;

/** Converts the CSS text-underline-position keywords. */
public class TextUnderlinePositionConverter extends ValueKeywordConverter<TextUnderlinePositionKind> {
    public TextUnderlinePositionConverter() {
        super(TextUnderlinePositionKind.class, "auto", "from-font", "under", "left", "right");
    }
}

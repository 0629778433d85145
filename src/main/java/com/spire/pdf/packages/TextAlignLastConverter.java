/*
 * Maps the CSS text-align-last keywords, listed in the order of TextAlignLastKind's constants.
 */
package com.spire.pdf.packages;

/** Converts the CSS text-align-last keywords. */
public class TextAlignLastConverter extends ValueKeywordConverter<TextAlignLastKind> {
    public TextAlignLastConverter() {
        super(TextAlignLastKind.class, "auto", "start", "end", "left", "right", "center", "justify");
    }
}

/*
 * The five keywords are listed in the same order as the TextTransformKind constants.
 */
package com.spire.pdf.packages;

/** Converts the CSS text-transform keywords. */
public class TextTransformConverter extends ValueKeywordConverter<TextTransformKind> {
    public TextTransformConverter() {
        super(TextTransformKind.class, "none", "capitalize", "uppercase", "lowercase", "full-width");
    }
}

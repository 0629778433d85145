/*
 * Converts the CSS text-rendering keywords into TextRenderingKind values through the shared
 * keyword converter.
 */
package com.spire.pdf.packages;

/** Converts the CSS text-rendering keywords. */
public class TextRenderingConverter extends ValueKeywordConverter<TextRenderingKind> {
    public TextRenderingConverter() {
        // The keywords are listed in the same order as the TextRenderingKind constants.
        super(TextRenderingKind.class, "auto", "optimizeSpeed", "optimizeLegibility", "geometricPrecision");
    }
}

/*
 * Hands ValueKeywordConverter the StrokeLinecapKind enum and its SVG keywords, listed in the order
 * of its constants.
 */
package com.spire.pdf.packages;

/** Converts the SVG stroke-linecap keywords. */
public class StrokeLinecapConverter extends ValueKeywordConverter<StrokeLinecapKind> {
    public StrokeLinecapConverter() {
        super(StrokeLinecapKind.class, "butt", "round", "square");
    }
}

/*
 * Hands ValueKeywordConverter the StrokeLinejoinKind enum and its SVG keywords, listed in the
 * order of its constants.
 */
package com.spire.pdf.packages;

/** Converts the SVG stroke-linejoin keywords. */
public class StrokeLinejoinConverter extends ValueKeywordConverter<StrokeLinejoinKind> {
    public StrokeLinejoinConverter() {
        super(StrokeLinejoinKind.class, "miter", "round", "bevel");
    }
}

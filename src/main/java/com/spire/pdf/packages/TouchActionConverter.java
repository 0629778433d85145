/*
 * Converts CSS touch-action keywords into TouchActionKind values through ValueKeywordConverter.
 */
package com.spire.pdf.packages;

/** Converts the CSS touch-action keywords. */
public class TouchActionConverter extends ValueKeywordConverter<TouchActionKind> {
    public TouchActionConverter() {
        // Keywords are listed in TouchActionKind's declaration order, auto through manipulation.
        super(TouchActionKind.class, "auto", "none", "pan-x", "pan-y", "pinch-zoom", "manipulation");
    }
}

/*
 * Gives ValueKeywordConverter the PointerEventsKind type together with the CSS and SVG
 * pointer-events keywords.
 */
package com.spire.pdf.packages;

/** Converts the pointer-events keywords. */
public class PointerEventsConverter extends ValueKeywordConverter<PointerEventsKind> {
    public PointerEventsConverter() {
        // The eleven keywords follow the order of the eleven PointerEventsKind constants, from
        // auto to none.
        super(PointerEventsKind.class, "auto", "bounding-box", "visiblePainted", "visibleFill", "visibleStroke",
                "visible", "painted", "fill", "stroke", "all", "none");
    }
}

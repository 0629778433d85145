/*
 * Gives the keyword converter base the page-orientation enum and the three CSS keywords.
 */
package com.spire.pdf.packages;

/** Converts the CSS page-orientation keywords. */
public class PageOrientationConverter extends ValueKeywordConverter<PageOrientationKind> {
    public PageOrientationConverter() {
        // The keywords follow the order of the PageOrientationKind constants: Upright, RotateLeft,
        // RotateRight.
        super(PageOrientationKind.class, "upright", "rotate-left", "rotate-right");
    }
}

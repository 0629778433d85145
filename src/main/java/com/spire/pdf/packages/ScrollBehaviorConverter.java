/*
 * Hands the keywords auto and smooth, with the ScrollBehaviorKind type, to the keyword converter
 * base.
 */
package com.spire.pdf.packages;

/** Converts the CSS scroll-behavior keywords. */
public class ScrollBehaviorConverter extends ValueKeywordConverter<ScrollBehaviorKind> {
    public ScrollBehaviorConverter() {
        super(ScrollBehaviorKind.class, "auto", "smooth");
    }
}

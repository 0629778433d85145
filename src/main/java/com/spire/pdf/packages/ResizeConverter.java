/*
 * Hands the keyword converter the six CSS resize keywords, in ResizeKind's constant order.
 */
package com.spire.pdf.packages;

/** Converts the CSS resize keywords. */
public class ResizeConverter extends ValueKeywordConverter<ResizeKind> {
    public ResizeConverter() {
        super(ResizeKind.class, "none", "both", "horizontal", "vertical", "block", "inline");
    }
}

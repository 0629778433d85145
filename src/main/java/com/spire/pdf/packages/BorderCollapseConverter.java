/*
 * Gives ValueKeywordConverter the BorderCollapseKind type and its two keywords, listed in the
 * constants' order.
 */
package com.spire.pdf.packages;

/** Converts the CSS border-collapse keywords. */
public class BorderCollapseConverter extends ValueKeywordConverter<BorderCollapseKind> {
    public BorderCollapseConverter() {
        super(BorderCollapseKind.class, "separate", "collapse");
    }
}

/*
 * Hands ValueKeywordConverter the enum and its two keywords, inside and outside, in the enum's
 * order.
 */
package com.spire.pdf.packages;

/** Converts the CSS list-style-position keywords. */
public class ListStylePositionConverter extends ValueKeywordConverter<ListStylePositionKind> {
    public ListStylePositionConverter() {
        super(ListStylePositionKind.class, "inside", "outside");
    }
}

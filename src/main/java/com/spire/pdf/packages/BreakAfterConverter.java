/*
 * Gives ValueKeywordConverter the BreakAfterKind enum and the fourteen break-after keywords,
 * listed in the same order as its constants.
 */
package com.spire.pdf.packages;

/** Converts the CSS break-after keywords. */
public class BreakAfterConverter extends ValueKeywordConverter<BreakAfterKind> {
    public BreakAfterConverter() {
        super(BreakAfterKind.class, "auto", "avoid", "always", "all", "avoid-page", "page", "left", "right", "recto", "verso", "avoid-column", "column", "avoid-region", "region");
    }
}

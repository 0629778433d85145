/*
 * Gives ValueKeywordConverter the BreakBeforeKind enum and the fourteen break-before keywords,
 * which are listed in the same order as its constants.
 */
package com.spire.pdf.packages;

/** Converts the CSS break-before keywords. */
public class BreakBeforeConverter extends ValueKeywordConverter<BreakBeforeKind> {
    public BreakBeforeConverter() {
        super(BreakBeforeKind.class, "auto", "avoid", "always", "all", "avoid-page", "page", "left", "right", "recto", "verso", "avoid-column", "column", "avoid-region", "region");
    }
}

/*
 * Gives ValueKeywordConverter the BreakInsideKind enum and its five break-inside keywords, in the
 * enum's constant order.
 */
package com.spire.pdf.packages;

/** Converts the CSS break-inside keywords. */
public class BreakInsideConverter extends ValueKeywordConverter<BreakInsideKind> {
    public BreakInsideConverter() {
        super(BreakInsideKind.class, "auto", "avoid", "avoid-page", "avoid-column", "avoid-region");
    }
}

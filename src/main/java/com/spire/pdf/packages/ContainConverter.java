/*
 * Supplies the seven CSS contain keywords, listed in the same order as ContainKind's constants.
 */
package com.spire.pdf.packages;

/** Converts the CSS contain keywords. */
public class ContainConverter extends ValueKeywordConverter<ContainKind> {
    public ContainConverter() {
        super(ContainKind.class, "none", "strict", "content", "size", "layout", "style", "paint");
    }
}

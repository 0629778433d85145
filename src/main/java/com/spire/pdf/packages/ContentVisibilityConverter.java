/*
 * Maps the CSS content-visibility keywords to ContentVisibilityKind values through the keyword
 * converter base.
 */
package com.spire.pdf.packages;

/** Converts the CSS content-visibility keywords. */
public class ContentVisibilityConverter extends ValueKeywordConverter<ContentVisibilityKind> {
    public ContentVisibilityConverter() {
        // The keywords are listed in the order of the enum's constants: Visible, Auto, Hidden.
        super(ContentVisibilityKind.class, "visible", "auto", "hidden");
    }
}

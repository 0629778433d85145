package com.spire.pdf.packages;

/** Converts the CSS overscroll-behavior keywords. */
public class OverscrollConverter extends ValueKeywordConverter<OverscrollKind> {
    public OverscrollConverter() {
        super(OverscrollKind.class, "auto", "contain", "none");
    }
}

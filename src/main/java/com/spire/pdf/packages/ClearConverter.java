package com.spire.pdf.packages;

/** Converts the CSS clear keywords. */
public class ClearConverter extends ValueKeywordConverter<ClearKind> {
    public ClearConverter() {
        super(ClearKind.class, "none", "left", "right", "both");
    }
}

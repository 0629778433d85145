package com.spire.pdf.packages;

/** Converts the CSS caption-side keywords. */
public class CaptionSideConverter extends ValueKeywordConverter<CaptionSideKind> {
    public CaptionSideConverter() {
        super(CaptionSideKind.class, "top", "bottom");
    }
}

package com.spire.pdf.packages;

/** Converts the CSS speak-punctuation keywords: punctuation spoken as code, or not at all. */
public class EncodingModeConverter extends ValueKeywordConverter<EncodingMode> {
    public EncodingModeConverter() {
        super(EncodingMode.class, "code", "none");
    }
}

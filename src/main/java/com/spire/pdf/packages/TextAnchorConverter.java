package com.spire.pdf.packages;

/** Converts the CSS text-anchor keywords. */
public class TextAnchorConverter extends ValueKeywordConverter<TextAnchorKind> {
    public TextAnchorConverter() {
        super(TextAnchorKind.class, "start", "middle", "end");
    }
}

package com.spire.pdf.packages;

/** Converts the CSS text-overflow keywords. */
public class TextOverflowConverter extends ValueKeywordConverter<TextOverflowKind> {
    public TextOverflowConverter() {
        super(TextOverflowKind.class, "clip", "ellipsis");
    }
}

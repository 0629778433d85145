package com.spire.pdf.packages;

/** Converts the keywords of a text direction style. */
public class TextDirectionKindConverter extends ValueKeywordConverter<TextDirectionKind> {
    public TextDirectionKindConverter() {
        super(TextDirectionKind.class, "vertical", "horizontal", "rotate-none", "rotate-left", "rotate-right");
    }
}

package com.spire.pdf.packages;

/** Converts the CSS column-span keywords. */
public class ColumnSpanConverter extends ValueKeywordConverter<ColumnSpanKind> {
    public ColumnSpanConverter() {
        super(ColumnSpanKind.class, "none", "all");
    }
}

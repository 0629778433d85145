package com.spire.pdf.packages;

/** Converts the CSS column-fill keywords. */
public class ColumnFillConverter extends ValueKeywordConverter<ColumnFillKind> {
    public ColumnFillConverter() {
        super(ColumnFillKind.class, "auto", "balance");
    }
}

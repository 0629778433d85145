package com.spire.pdf.packages;

/** Converts the CSS table-layout keywords. */
public class TableLayoutConverter extends ValueKeywordConverter<TableLayoutKind> {
    public TableLayoutConverter() {
        super(TableLayoutKind.class, "auto", "fixed");
    }
}

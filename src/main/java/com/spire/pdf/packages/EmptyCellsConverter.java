package com.spire.pdf.packages;

/** Converts the CSS empty-cells keywords. */
public class EmptyCellsConverter extends ValueKeywordConverter<EmptyCellsKind> {
    public EmptyCellsConverter() {
        super(EmptyCellsKind.class, "show", "hide");
    }
}

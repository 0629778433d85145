package com.spire.pdf.packages;

/** Converts the CSS float keywords. */
public class FloatConverter extends ValueKeywordConverter<FloatKind> {
    public FloatConverter() {
        super(FloatKind.class, "left", "right", "none");
    }
}

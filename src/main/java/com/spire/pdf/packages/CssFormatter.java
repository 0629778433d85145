package com.spire.pdf.packages;

/** Writes the parts of a CSS value's text: keywords as they are, lengths as CssLength writes them. */
public final class CssFormatter {
    private CssFormatter() {
    }

    public static StringBuilder appendText(StringBuilder builder, String text) {
        return builder.append(text);
    }

    public static StringBuilder appendLength(StringBuilder builder, CssLength length) {
        return builder.append(length);
    }
}

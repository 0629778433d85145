package com.spire.pdf.fields;

/**
 * How a field is highlighted while the mouse button is held on it (the H entry; Invert is the default).
 */
public enum PdfHighlightMode {
    Invert(0),
    No_Highlighting(1),
    Outline(2),
    Push(3);

    private final long code;

    PdfHighlightMode(long code) {
        this.code = code;
    }

    public static PdfHighlightMode fromCode(long code) {
        for (PdfHighlightMode mode : values()) {
            if (mode.code == code) {
                return mode;
            }
        }
        throw new IllegalArgumentException(Long.toString(code));
    }
}

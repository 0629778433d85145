package com.spire.pdf.packages;

/**
 * The horizontal alignment of a form field's text, with its quadding code (the field's Q entry).
 */
public enum PdfFormAlignment {
    Left(0), Center(1), Right(2);

    private final int value;

    PdfFormAlignment(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public String getText() {
        return name();
    }

    public static PdfFormAlignment fromValue(int value) {
        for (PdfFormAlignment alignment : values()) {
            if (alignment.value == value) {
                return alignment;
            }
        }
        throw new IllegalArgumentException(Integer.toString(value));
    }

    /** The alignment of the given name, as a text alignment writes it. */
    public static PdfFormAlignment fromTextAlignment(String text) {
        for (PdfFormAlignment alignment : values()) {
            if (alignment.name().equalsIgnoreCase(text)) {
                return alignment;
            }
        }
        throw new IllegalArgumentException(text);
    }
}

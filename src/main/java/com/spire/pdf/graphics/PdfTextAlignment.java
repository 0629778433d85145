package com.spire.pdf.graphics;

/**
 * The horizontal alignment of text, with the quadding code that PDF gives it (the Q entry of a
 * field: 0 left, 1 centred, 2 right; 3 justified for layout).
 */
public enum PdfTextAlignment {
    Left(0),
    Center(1),
    Right(2),
    Justify(3);

    private final int value;

    PdfTextAlignment(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public String getText() {
        return name();
    }

    public static PdfTextAlignment fromValue(int value) {
        for (PdfTextAlignment alignment : values()) {
            if (alignment.value == value) {
                return alignment;
            }
        }
        throw new IllegalArgumentException(Integer.toString(value));
    }

    public static PdfTextAlignment fromCode(long code) {
        return fromValue((int) code);
    }

    public static PdfTextAlignment fromText(String text) {
        for (PdfTextAlignment alignment : values()) {
            if (alignment.name().equalsIgnoreCase(text)) {
                return alignment;
            }
        }
        throw new IllegalArgumentException(text);
    }
}

package com.spire.pdf.packages;

/**
 * A colour value of a style sheet and the token it was read from; the value with no
 * colour ({@link PdfColor#Empty}) stands for a transparent one.
 * Its static methods read the library's hidden strings: they stay hidden, each
 * returns its text as it is.
 */
public class TextDecoderA {
    private final PdfColor color;
    private final Token3 token;

    public TextDecoderA() {
        this(PdfColor.Empty, null);
    }

    public TextDecoderA(PdfColor color) {
        this(color, null);
    }

    public TextDecoderA(PdfColor color, Token3 token) {
        this.color = color;
        this.token = token;
    }

    public PdfColor getColor() {
        return color;
    }

    /** Whether the value holds no colour (the transparent one). */
    public boolean isEmpty() {
        return color == null || color.isEmpty();
    }

    public static String decodeText(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }
}

package com.spire.pdf.packages;

/**
 * The value of a style property that pairs a name with a number, read from its tokens: a name
 * and, where one follows it, its number; or the single keyword written in place of a pair.
 */
public class PdfPairValue extends Content {

    private final String name;

    private final int number;

    private final boolean numbered;

    public PdfPairValue(Token3 token, String name) {
        this(token, name, 0, false);
    }

    public PdfPairValue(Token3 token, String name, int number) {
        this(token, name, number, true);
    }

    private PdfPairValue(Token3 token, String name, int number, boolean numbered) {
        super(token);
        this.name = name;
        this.number = number;
        this.numbered = numbered;
    }

    /** The value the flag keyword stands for: no pair. */
    public static PdfPairValue fromFlag(Token3 token) {
        return new PdfPairValue(token, null);
    }

    /** The value a keyword token gives, named by its text. */
    public static PdfPairValue fromValue(Token3 token) {
        return new PdfPairValue(token, token.getText());
    }

    public static PdfPairValue createDefault() {
        return fromFlag(Token3.defaultToken());
    }
}

package com.spire.pdf.packages;

/**
 * The value of a style property written as a string, read from its token.
 */
public class PdfStringObject extends Content {

    public PdfStringObject(Token3 token) {
        this(token, token.getText());
    }

    private PdfStringObject(Token3 token, String text) {
        super(token);
    }

    /** The value a string property has when none is written: no text. */
    public static PdfStringObject createDefault() {
        return new PdfStringObject(Token3.defaultToken(), null);
    }
}

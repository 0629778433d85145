package com.spire.pdf.packages;

/**
 * The value of a style property written as a boolean, held as the token it is read from.
 */
public class PdfBooleanObject extends Content {

    public PdfBooleanObject(Token3 token) {
        super(token);
    }
}

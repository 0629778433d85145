package com.spire.pdf.packages;

/**
 * The value of a style property written as a name, held as the token it is read from. Split from
 * {@link PdfNameObject}, which is a GIF comment extension.
 */
public class PdfNameValue extends Content {

    public PdfNameValue(Token3 token) {
        super(token);
    }
}

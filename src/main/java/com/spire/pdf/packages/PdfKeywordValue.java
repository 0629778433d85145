package com.spire.pdf.packages;

/**
 * The value of a style property written as a single keyword, such as "normal".
 */
public class PdfKeywordValue extends Content {

    private final String keyword;

    public PdfKeywordValue(Token3 token) {
        this(token, token.getText());
    }

    private PdfKeywordValue(Token3 token, String keyword) {
        super(token);
        this.keyword = keyword;
    }

    /** The keyword the property has when none is written. */
    public static PdfKeywordValue createNormal() {
        return new PdfKeywordValue(Token3.defaultToken(), "normal");
    }
}

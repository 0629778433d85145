package com.spire.pdf.packages;

/**
 * A reader of a style sheet from the tokens of its markup.
 */
public interface StylesheetReader {
    /** The style sheet the tokens hold, or null when they do not start one. */
    Stylesheet read(TokenReader3 reader);
}

package com.spire.pdf.packages;

/**
 * Parses an object from the tokens of a reader.
 */
public interface PdfObjectParser2 {

    ElementRenderer parse(TokenReader3 tokenReader);
}

package com.spire.pdf.packages;

/** Reads a value entry of a style sheet from the reader, where the sheet's markup holds one. */
public interface StyleValueReader {
    Object readValue(TokenReader3 reader);
}

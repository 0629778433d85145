package com.spire.pdf.packages;

/** What a PDF object parser found wrong, which picks the message of the error it throws. */
public enum ErrorKind {
    UNEXPECTED_TOKEN,
    INVALID_NUMBER,
    INVALID_REFERENCE,
    INVALID_REAL,
    INVALID_KEY
}

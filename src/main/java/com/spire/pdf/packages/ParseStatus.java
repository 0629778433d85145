package com.spire.pdf.packages;

/**
 * What parsing a file found it to be.
 */
public enum ParseStatus {
    VALID, RECOVERED, DAMAGED, BROKEN, TRUNCATED, MALFORMED, EMPTY_XREF, UNREADABLE
}

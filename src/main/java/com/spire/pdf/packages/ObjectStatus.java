package com.spire.pdf.packages;

/**
 * Where a PDF object stands with the document that writes it: in no particular state, added to
 * the cross-reference table, or written in place as a direct object.
 */
public enum ObjectStatus {
    None,
    ADDED,
    DIRECT
}

package com.spire.pdf.packages;

/** Whether a document's signature field is in use. */
public enum DocumentSignState {
    None,
    NoUse
}

package com.spire.pdf.packages;

/** A handler a document's handler set holds. */
public interface Handler {
}

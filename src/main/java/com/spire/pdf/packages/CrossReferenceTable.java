package com.spire.pdf.packages;

/**
 * A cross-reference table of a document's state, held by the state as its cross-reference and trailer tables.
 */
public class CrossReferenceTable {
}

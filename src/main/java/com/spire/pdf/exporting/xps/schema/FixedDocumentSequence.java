package com.spire.pdf.exporting.xps.schema;

/** The FixedDocumentSequence part of an XPS package: the references to its documents, in order. */
public class FixedDocumentSequence {

    public DocumentReference[] DocumentReference;
}

package com.spire.pdf.exporting.xps.schema;

/** A DocumentReference element of an XPS document sequence: the path of a FixedDocument part. */
public class DocumentReference {

    public String Source;
}

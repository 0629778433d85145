package com.spire.pdf.exporting.xps.schema;

/**
 * The XPS schema's story element of a document structure: the type that
 * reader settings for it are kept under.
 */
public class Story {
}

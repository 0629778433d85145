package com.spire.pdf.exporting.xps.schema;

/**
 * The XPS Outline element of a document structure. The document reader names its type as a
 * key of its maps; it carries nothing of its own.
 */
public class Outline {
}

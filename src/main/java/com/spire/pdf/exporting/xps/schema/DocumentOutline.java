package com.spire.pdf.exporting.xps.schema;

/**
 * The DocumentOutline element of an XPS document structure part. The reader only registers
 * the element's type with its deserializer options; it reads no member of it.
 */
public class DocumentOutline {
}

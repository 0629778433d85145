package com.spire.pdf.exporting.xps.schema;

/** A Geometry element of an XPS document: the shape a path fills or clips by, as the document reader maps the element. */
public class Geometry {
}

package com.spire.pdf.exporting.xps.schema;

/** A PathGeometry element of an XPS document: the figures of a path, as the document reader maps the element. */
public class PathGeometry {
}

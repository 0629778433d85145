package com.spire.pdf.exporting.xps.schema;

/** A Brush element of an XPS document: what a path or glyph run is painted with, as the document reader maps the element. */
public class Brush {
}

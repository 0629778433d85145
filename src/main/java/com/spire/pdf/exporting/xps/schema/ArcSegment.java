package com.spire.pdf.exporting.xps.schema;

/** An ArcSegment element of an XPS path figure: an elliptical arc, as the document reader maps the element. */
public class ArcSegment {
}

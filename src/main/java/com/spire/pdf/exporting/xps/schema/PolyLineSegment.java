package com.spire.pdf.exporting.xps.schema;

/** A PolyLineSegment element of an XPS path figure: a run of straight lines, as the document reader maps the element. */
public class PolyLineSegment {
}

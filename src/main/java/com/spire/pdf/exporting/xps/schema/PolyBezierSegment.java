package com.spire.pdf.exporting.xps.schema;

/** A PolyBezierSegment element of an XPS path figure: a run of cubic Bezier curves, as the document reader maps the element. */
public class PolyBezierSegment {
}

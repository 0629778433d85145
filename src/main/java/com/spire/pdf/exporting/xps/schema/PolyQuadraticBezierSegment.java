package com.spire.pdf.exporting.xps.schema;

/** A PolyQuadraticBezierSegment element of an XPS path figure: a run of quadratic Bezier curves, as the document reader maps the element. */
public class PolyQuadraticBezierSegment {
}

package com.spire.pdf.exporting.xps.schema;

/** A RadialGradientBrush element of an XPS document: a fill blending colours outwards from a point, as the document reader maps the element. */
public class RadialGradientBrush {
}

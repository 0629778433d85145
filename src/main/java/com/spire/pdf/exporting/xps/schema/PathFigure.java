package com.spire.pdf.exporting.xps.schema;

/** A PathFigure element of an XPS path geometry: one connected run of segments, as the document reader maps the element. */
public class PathFigure {
}

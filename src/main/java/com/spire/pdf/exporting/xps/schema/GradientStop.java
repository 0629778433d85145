package com.spire.pdf.exporting.xps.schema;

/** A GradientStop element of an XPS document: one colour at one offset of a gradient brush, as the document reader maps the element. */
public class GradientStop {
}

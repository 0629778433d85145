package com.spire.pdf.exporting.xps.schema;

/** A Canvas element of an XPS fixed page: a group of the page's elements, drawn as the page's writer gives it out. */
public class Canvas {
}

package com.spire.pdf.exporting.xps.schema;

/** A Path element of an XPS fixed page: a geometry filled or stroked, drawn as the page's writer gives it out. */
public class Path {
}

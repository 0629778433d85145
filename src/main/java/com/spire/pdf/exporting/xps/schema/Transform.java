package com.spire.pdf.exporting.xps.schema;

/**
 * The XPS Transform property element (the transform a Path, Canvas or Glyphs element or a brush
 * takes). The document reader names its type as a key of the page and resource maps; it
 * carries nothing of its own.
 */
public class Transform {
}

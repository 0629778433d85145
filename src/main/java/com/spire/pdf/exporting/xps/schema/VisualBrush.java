package com.spire.pdf.exporting.xps.schema;

/**
 * The XPS brush that fills an area with a drawing of visual elements: the type that the XPS
 * reader's settings for such brushes are kept under.
 */
public class VisualBrush {
}

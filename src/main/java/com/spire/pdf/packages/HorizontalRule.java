package com.spire.pdf.packages;

/**
 * A line of a page that runs across it: a shape element wider than it is
 * high, which table detection takes as the edge of a row.
 */
public class HorizontalRule extends PdfShapeElement {
}

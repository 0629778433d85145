package com.spire.pdf.packages;

/**
 * A line of a page that runs down it: a shape element higher than it is wide,
 * which table detection takes as the edge of a column (the counterpart of
 * {@link HorizontalRule}).
 */
public class VerticalRule extends PdfShapeElement {
}

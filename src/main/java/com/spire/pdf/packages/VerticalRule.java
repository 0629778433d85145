package com.spire.pdf.packages;

/**
 * A line of a page, across or down it, as the page extractor makes each line:
 * table detection takes it as the edge of a row or a column, and as a border.
 */
public class VerticalRule extends PdfShapeElement {

    /** The colour of the line, none where it has none. */
    public Color3 getTextFormat() {
        return this.color == null ? null : new Color3(this.color.getArgb());
    }

    /** The dash style of the line. */
    public int getShapeKind() {
        return this.style;
    }
}

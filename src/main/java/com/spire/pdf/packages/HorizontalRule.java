package com.spire.pdf.packages;

/**
 * A line of a page that runs across it: a shape element wider than it is
 * high, which table detection takes as the edge of a row.
 */
public class HorizontalRule extends PdfShapeElement {

    /** The colour of the line, none where it has none. */
    public Color3 getColor() {
        return this.color == null ? null : new Color3(this.color.getArgb());
    }
}

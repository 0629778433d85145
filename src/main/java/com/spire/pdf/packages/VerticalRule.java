package com.spire.pdf.packages;

/**
 * A line of a page that runs down it: a shape element higher than it is wide,
 * which table detection takes as the edge of a column (the counterpart of
 * {@link HorizontalRule}).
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

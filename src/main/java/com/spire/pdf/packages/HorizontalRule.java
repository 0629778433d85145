package com.spire.pdf.packages;

/**
 * A filled box of a page, as the page extractor makes each box: table
 * detection takes its sides as row and column edges and its colour as the
 * style of the cells it covers.
 */
public class HorizontalRule extends PdfBitmapElement {

    /** The colour of the box, none where it has none. */
    public Color3 getColor() {
        return this.borderColor == null ? null : new Color3(this.borderColor.getArgb());
    }
}

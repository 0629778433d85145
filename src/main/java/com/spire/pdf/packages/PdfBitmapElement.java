package com.spire.pdf.packages;

/**
 * A filled box found on a page, such as a cell's shading: besides its box, the colour of its
 * border, the width of its line and the path that outlines it.
 */
public class PdfBitmapElement extends PdfElement2 {

    protected PdfColor borderColor;
    private int lineWidth;
    private PdfPath2 outline;

    public void setBorderColor(PdfColor borderColor) {
        this.borderColor = borderColor;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    /** The path that outlines and fills the box. */
    public void setBackgroundBrush(PdfPath2 outline) {
        this.outline = outline;
    }
}

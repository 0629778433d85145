package com.spire.pdf.packages;

/**
 * A line or rule found on a page: besides its box, the points it runs between,
 * its colour, the width of its line and its dash style.
 */
public class PdfShapeElement extends PdfElement2 {

    private Point4 start;
    private Point4 end;
    protected PdfColor color;
    private float lineWidth;
    protected int style;

    public void setStart(Point4 start) {
        this.start = start;
    }

    public void setEnd(Point4 end) {
        this.end = end;
    }

    public void setColor(PdfColor color) {
        this.color = color;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}

package com.spire.pdf.packages;

/**
 * What a chart group's series and points are mapped to when they are drawn: the drawing
 * context, the group and the box of the plot element the group is laid out in.
 */
public class LayoutMapping {
    private final DrawingContext document;
    private final GraphicsNode group;
    private final PdfRectangle2 area;

    public LayoutMapping(DrawingContext document, GraphicsNode group, PdfRectangle2 area) {
        this.document = document;
        this.group = group;
        this.area = area;
    }
}

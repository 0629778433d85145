package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_ELLIPSE (42): the ellipse inscribed in a box, outlined with
 * the selected pen and filled with the selected brush.
 */
public final class UnionRecord extends SixteenByteRecord {

    @Override
    public int available() {
        return 42;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        // A whole turn of the box's elliptical arc, closed: the ellipse.
        PdfRectangle shape = new PdfRectangle(this.value, 0f, 360f, 1);
        processor.fillOutline(shape);
        processor.strokeOrFillShape(shape);
        super.visit(processor, context, index);
    }
}

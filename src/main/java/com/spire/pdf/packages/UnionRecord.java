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
        IntRect box = new IntRect(Math.min(value.x, value.x + value.width), Math.min(value.y, value.y + value.height),
                Math.abs(value.width), Math.abs(value.height));
        PdfRectangle shape = new PdfRectangle(box, 0f, 360f, 1);
        processor.fillOutline(shape);
        processor.strokeOrFillShape(shape);
        super.visit(processor, context, index);
    }
}

package com.spire.pdf.packages;

/**
 * The metafile record META_ELLIPSE (0x0418): the ellipse inscribed in a box, outlined with the
 * selected pen and filled with the selected brush.
 */
public final class EllipseRecord extends RectRecord {

    @Override
    public int getPosition() {
        return 1048;
    }

    @Override
    public void process(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        // A whole turn of the box's elliptical arc, closed: the ellipse.
        PdfRectangle shape = new PdfRectangle(this.bounds, 0f, 360f, 1);
        processor.fillOutline(shape);
        processor.strokeOrFillShape(shape);
        super.process(processor, context, index);
    }
}

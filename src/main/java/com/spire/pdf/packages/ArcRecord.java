package com.spire.pdf.packages;

/**
 * The metafile record META_ARC (0x0817): the elliptical arc of the ellipse inscribed in a box,
 * from the first radial to the second in the arc direction, stroked with the selected pen and
 * left open.
 */
public final class ArcRecord extends ArcShape {

    public ArcRecord() {
    }

    public ArcRecord(IntRect bounds, Point7 startPoint, Point7 endPoint) {
        super(bounds, startPoint, endPoint);
    }

    @Override
    public int getPosition() {
        return 2071;
    }

    @Override
    public void process(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        // arc shape 0 leaves the arc open
        processor.strokeOrFillShape(createArc(processor.state.path, 0));
        super.process(processor, context, index);
    }
}

package com.spire.pdf.packages;

/**
 * The metafile record META_CHORD (0x0830): the region bounded by an arc of the ellipse inscribed
 * in a box and the line between the arc's ends, outlined with the selected pen and filled with the
 * selected brush. The arc runs from the first radial to the second in the arc direction.
 */
public final class ChordRecord extends ArcShape {

    @Override
    public int getPosition() {
        return 2096;
    }

    @Override
    public void process(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        // arc shape 1 closes the arc with the chord between its ends
        PdfRectangle shape = createArc(processor.state.path, 1);
        processor.fillOutline(shape);
        processor.strokeOrFillShape(shape);
        super.process(processor, context, index);
    }
}

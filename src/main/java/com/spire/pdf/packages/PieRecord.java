package com.spire.pdf.packages;

/**
 * The metafile record META_PIE (0x081A): the wedge that an elliptical arc and the two radials
 * to its ends bound, outlined with the selected pen and filled with the selected brush.
 */
public final class PieRecord extends ArcShape {

    @Override
    public int getPosition() {
        return 2074;
    }

    @Override
    public void process(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        // arc shape 2 closes the arc with the radials from its ends to the centre
        PdfRectangle shape = createArc(processor.state.path, 2);
        processor.fillOutline(shape);
        processor.strokeOrFillShape(shape);
        super.process(processor, context, index);
    }
}

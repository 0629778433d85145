package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_STROKEANDFILLPATH (63), with the bounds of the path: fills
 * the path with the current brush, as EMR_FILLPATH does, then strokes it with the current pen, as
 * EMR_STROKEPATH does.
 */
public final class ZoneSpan extends Block16Record {

    public ZoneSpan() {
    }

    @Override
    public int available() {
        return 63;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        if (processor.state.font != null) {
            processor.fillOutline(processor.getPathShape());
        }
        processor.fillPathIfAny();
        super.visit(processor, context, index);
    }
}

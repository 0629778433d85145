package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_STROKEANDFILLPATH (63), with the bounds of the path: draws
 * the open path with the current pen and brush, as EMR_STROKEPATH does.
 */
public final class ZoneSpan extends Block16Record {

    public ZoneSpan() {
    }

    public ZoneSpan(IntRect bounds) {
        this.value = bounds;
    }

    @Override
    public int available() {
        return 63;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.fillPathIfAny();
        super.visit(processor, context, index);
    }
}

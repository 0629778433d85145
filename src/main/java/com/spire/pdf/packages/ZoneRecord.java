package com.spire.pdf.packages;

/**
 * The metafile record EMR_EXCLUDECLIPRECT (32): takes a rectangle out of the clip, the
 * counterpart of EMR_INTERSECTCLIPRECT.
 */
public final class ZoneRecord extends SixteenByteRecord {

    @Override
    public int available() {
        return 32;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.combineTransformedClip(this.value, 4);
        super.visit(processor, context, index);
    }
}

package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_SAVEDC (33), which has no body: saves the playback state
 * (the device context), to be given back by a later EMR_RESTOREDC.
 */
public final class PolygonRecord extends SimpleRecord {
    @Override
    public int getTypeCode() {
        return 33;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.saveState();
        super.visit(processor, context, index);
    }
}

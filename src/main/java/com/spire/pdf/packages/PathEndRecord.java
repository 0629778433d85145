package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_ENDPATH (60), which has no body: closes the bracket that
 * EMR_BEGINPATH opened; the path is kept for the records that stroke, fill or clip with it.
 */
public final class PathEndRecord extends SimpleRecord {

    @Override
    public int getTypeCode() {
        return 60;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.endPath();
        super.visit(processor, context, index);
    }
}

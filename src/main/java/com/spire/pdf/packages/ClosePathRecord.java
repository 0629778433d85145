package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_CLOSEFIGURE (61), which has no body: closes the figure of the
 * open path with a line from its current point to its start.
 */
public final class ClosePathRecord extends SimpleRecord {

    @Override
    public int getTypeCode() {
        return 61;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.closePath();
        super.visit(processor, context, index);
    }
}

package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile record EMR_CLOSEFIGURE (61), which has no body: closes the figure of the
 * open path with a line from its current point to its start.
 */
public final class ClosePathRecord extends ByteStreamBase {

    @Override
    public int available() {
        return 61;
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        return offset;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
    }

    @Override
    public int getBodySize() {
        return 0;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.closePath();
        super.visit(processor, context, index);
    }
}

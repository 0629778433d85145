/*
 * Holds one colour: write decodes it from the four-byte body, readFrom encodes it back, and visit
 * hands it to the processor's setStrokeKey before the base visit runs.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile record EMR_SETBKCOLOR (25): the background colour, a COLORREF, played
 * as META_SETBKCOLOR is.
 */
public final class PathRecord extends ByteStreamBase {
    public ColorInfo color;

    public PathRecord() {
    }

    @Override
    public int available() {
        return 25;
    }

    @Override
    public int readFrom(byte[] buffer, int pos) {
        ByteCodec2.writeSegment(buffer, pos, color);
        // Returns the position just past the four bytes written, the same size getBodySize gives.
        return pos + 4;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        color = ByteCodec2.readSegment(buffer, offset);
    }

    @Override
    public int getBodySize() {
        return 4;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.setStrokeKey(color);
        super.visit(processor, context, index);
    }
}

package com.spire.pdf.packages;

import java.io.IOException;

/**
 * An enhanced metafile record whose body is one point in logical units (as the
 * line-to record's): it reads and writes the point; the record gives its type
 * code and what playing it does, under the names below.
 */
public abstract class PositionedBase extends ByteStreamBase {

    /** The point of the record. */
    public Point7 point;

    /** The record's type code. */
    public abstract int getTypeCode();

    @Override
    public int available() {
        return getTypeCode();
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        ByteCodec2.writePoint(buffer, offset, this.point);
        return offset + 8;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        this.point = ByteCodec2.readPoint(buffer, offset);
    }

    @Override
    public int getBodySize() {
        return 8;
    }

    /** Plays the record: the record's own writeTo, which ends with the base's. */
    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        writeTo(processor, context, index);
    }

    public void writeTo(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        super.visit(processor, context, index);
    }
}

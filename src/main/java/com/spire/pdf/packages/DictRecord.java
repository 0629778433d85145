package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile record EMR_MOVETOEX (27): moves the current position to a point, and
 * starts a new figure there where a path is being built.
 */
public final class DictRecord extends ByteStreamBase {
    /** The new current position, in logical units. */
    public Point7 point;

    public DictRecord() {
    }

    public DictRecord(int x, int y) {
        this.point = new Point7(x, y);
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        ByteCodec2.writePoint(buffer, offset, this.point);
        return offset + 8;
    }

    @Override
    public int available() {
        return 27;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        this.point = ByteCodec2.readPoint(buffer, offset);
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.setPoint(this.point.x, this.point.y);
        super.visit(processor, context, index);
    }

    @Override
    public int getBodySize() {
        return 8;
    }
}

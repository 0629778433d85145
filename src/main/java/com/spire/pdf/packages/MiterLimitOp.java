package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The metafile record that draws a line from the current position to a point (function 0x0213):
 * the point is stored as two 16-bit values, y first.
 */
public class MiterLimitOp extends AbstractProtocolMessage {

    /** The point the line is drawn to. */
    public IntPoint point;

    public MiterLimitOp() {
        this.point = new IntPoint();
    }

    public MiterLimitOp(int x, int y) {
        this.point = new IntPoint(x, y);
    }

    @Override
    public int readFrom(byte[] buf, int offset) {
        ByteCodec2.writeShort(buf, offset, (short) this.point.y);
        ByteCodec2.writeShort(buf, offset + 2, (short) this.point.x);
        return offset + 4;
    }

    @Override
    public void write(byte[] rawData, int startOffset, int dataLength) throws PdfException9, IOException {
        this.point = new IntPoint(ByteCodec2.readShort(rawData, startOffset + 2), ByteCodec2.readShort(rawData, startOffset));
    }

    @Override
    public int getBodyLength() {
        return 4;
    }

    @Override
    public int getPosition() {
        return CODE_531;
    }

    @Override
    public void process(PdfContentProcessor processor, ContentContext context, int position) throws PdfException9 {
        processor.lineTo(point.x, point.y);
    }
}

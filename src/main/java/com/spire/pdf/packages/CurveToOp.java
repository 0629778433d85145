package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The metafile record that sets the window origin (function 0x020B): the logical coordinates the
 * window starts at, stored as two 16-bit values, y first.
 */
public class CurveToOp extends AbstractProtocolMessage {

    /** The origin of the window. */
    public IntPoint origin;

    public CurveToOp() {
        this.origin = new IntPoint();
    }

    /**
     * Creates the record for the given origin.
     *
     * @param x the x coordinate of the window's origin
     * @param y the y coordinate of the window's origin
     */
    public CurveToOp(int x, int y) {
        this.origin = new IntPoint(x, y);
    }

    @Override
    public int readFrom(byte[] buf, int offset) {
        ByteCodec2.writeShort(buf, offset, (short) this.origin.y);
        ByteCodec2.writeShort(buf, offset + 2, (short) this.origin.x);
        return offset + 4;
    }

    @Override
    public void write(byte[] rawData, int startOffset, int dataLength) throws PdfException9, IOException {
        this.origin = new IntPoint(ByteCodec2.readShort(rawData, startOffset + 2), ByteCodec2.readShort(rawData, startOffset));
    }

    @Override
    public int getBodyLength() {
        return 4;
    }

    @Override
    public int getPosition() {
        return 523;
    }

    @Override
    public void process(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.setStrokeOffset(new Vertex(this.origin.x, this.origin.y));
    }
}

package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The metafile record that sets the viewport extent (function 0x020E): the width and height of
 * the viewport, stored as two 16-bit values, height first.
 */
public class MoveToOp extends AbstractProtocolMessage {

    /** The extent of the viewport: x is the width, y the height. */
    public IntPoint extent;

    public MoveToOp() {
        this.extent = new IntPoint();
    }

    public MoveToOp(int width, int height) {
        this.extent = new IntPoint(width, height);
    }

    @Override
    public int readFrom(byte[] buf, int offset) {
        ByteCodec2.writeShort(buf, offset, (short) this.extent.y);
        ByteCodec2.writeShort(buf, offset + 2, (short) this.extent.x);
        return offset + 4;
    }

    @Override
    public void write(byte[] rawData, int startOffset, int dataLength) throws PdfException9, IOException {
        this.extent = new IntPoint(ByteCodec2.readShort(rawData, startOffset + 2), ByteCodec2.readShort(rawData, startOffset));
    }

    @Override
    public int getBodyLength() {
        return 4;
    }

    @Override
    public int getPosition() {
        return CODE_526;
    }

    @Override
    public void process(PdfContentProcessor processor, ContentContext context, int position) throws PdfException9 {
        processor.setPageExtent(extent.x, extent.y);
    }
}

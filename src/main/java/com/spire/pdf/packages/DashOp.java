package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The metafile record that sets the window extent (function 0x020C): the width and height of the
 * logical window, stored as two 16-bit values, height first. A player takes the picture's size
 * from the first of these records.
 */
public class DashOp extends AbstractProtocolMessage {

    /** The extent of the window: x is the width, y the height. */
    public IntPoint extent;

    public DashOp() {
        this.extent = new IntPoint();
    }

    /**
     * Creates the record for the given extent.
     *
     * @param width the width of the window
     * @param height the height of the window
     */
    public DashOp(int width, int height) {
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
        return CODE_524;
    }

    @Override
    public void process(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.setPenSize(this.extent.x, this.extent.y);
    }
}

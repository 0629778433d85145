package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The metafile record that sets the window origin (function 0x020B): the logical point that maps to
 * the window's upper-left corner, stored as two 16-bit values, y first.
 */
public class OriginRecord extends AbstractProtocolMessage {

    /** The origin of the window. */
    public Point7 origin;

    public OriginRecord() {
        this.origin = new Point7();
    }

    /**
     * Creates the record for the given origin.
     *
     * @param x the x of the origin
     * @param y the y of the origin
     */
    public OriginRecord(int x, int y) {
        this.origin = new Point7(x, y);
    }

    @Override
    public int readFrom(byte[] buf, int offset) {
        ByteCodec2.writeShort(buf, offset, (short) this.origin.y);
        ByteCodec2.writeShort(buf, offset + 2, (short) this.origin.x);
        return offset + 4;
    }

    @Override
    public void write(byte[] rawData, int startOffset, int dataLength) throws PdfException9, IOException {
        this.origin = new Point7(ByteCodec2.readShort(rawData, startOffset + 2), ByteCodec2.readShort(rawData, startOffset));
    }

    @Override
    public int getBodyLength() {
        return 4;
    }

    @Override
    public int getPosition() {
        return CODE_523;
    }
}

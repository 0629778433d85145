package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A metafile record that moves something by an offset: the two 16-bit values of its body are
 * the offset's y, then its x.
 */
public abstract class OffsetOperatorBase extends AbstractProtocolMessage {

    /** The offset the record moves by. */
    public IntPoint offset;

    public OffsetOperatorBase() {
        this.offset = new IntPoint();
    }

    public OffsetOperatorBase(int x, int y) {
        this.offset = new IntPoint(x, y);
    }

    @Override
    public int readFrom(byte[] buf, int offset) {
        ByteCodec2.writeShort(buf, offset, (short) this.offset.y);
        ByteCodec2.writeShort(buf, offset + 2, (short) this.offset.x);
        return offset + 4;
    }

    @Override
    public void write(byte[] rawData, int startOffset, int dataLength) throws PdfException9, IOException {
        this.offset = new IntPoint(ByteCodec2.readShort(rawData, startOffset + 2), ByteCodec2.readShort(rawData, startOffset));
    }

    @Override
    public int getBodyLength() {
        return 4;
    }
}

package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A metafile record that sets a point: the two 16-bit values of its body are the point's y, then
 * its x. A subclass gives its function code and plays the record under the names below, which
 * the record base reads as its function code and its playing.
 */
public abstract class OperatorBase extends AbstractProtocolMessage {

    /** The point the record sets. */
    public IntPoint position;

    public OperatorBase() {
        this.position = new IntPoint();
    }

    public OperatorBase(int x, int y) {
        this.position = new IntPoint(x, y);
    }

    /** The record's function code. */
    public abstract int getOpCode();

    /** Plays the record on the processor; the base has nothing more to play. */
    public void write(PdfContentProcessor writer, ContentContext context, int position) throws PdfException9 {
    }

    @Override
    public int getPosition() {
        return getOpCode();
    }

    @Override
    public void process(PdfContentProcessor processor, ContentContext context, int position) throws PdfException9 {
        write(processor, context, position);
    }

    @Override
    public int readFrom(byte[] buf, int offset) {
        ByteCodec2.writeShort(buf, offset, (short) this.position.y);
        ByteCodec2.writeShort(buf, offset + 2, (short) this.position.x);
        return offset + 4;
    }

    @Override
    public void write(byte[] rawData, int startOffset, int dataLength) throws PdfException9, IOException {
        this.position = new IntPoint(ByteCodec2.readShort(rawData, startOffset + 2), ByteCodec2.readShort(rawData, startOffset));
    }

    @Override
    public int getBodyLength() {
        return 4;
    }
}

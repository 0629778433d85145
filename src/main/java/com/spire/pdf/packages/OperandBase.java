package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A metafile record whose body is one 16-bit value. A subclass gives its function number as
 * its type and plays the value in writeValue.
 */
public abstract class OperandBase extends AbstractProtocolMessage {

    /** The record's value. */
    public short value;

    /** The record's function number. */
    public abstract int getType();

    /** Plays the record; the base does nothing more. */
    public void writeValue(PdfContentProcessor processor, ContentContext context, int position) throws PdfException9 {
    }

    @Override
    public int getPosition() {
        return getType();
    }

    @Override
    public void process(PdfContentProcessor processor, ContentContext context, int position) throws PdfException9 {
        writeValue(processor, context, position);
    }

    @Override
    public int readFrom(byte[] buf, int offset) {
        ByteCodec2.writeShort(buf, offset, value);
        return offset + 2;
    }

    @Override
    public void write(byte[] rawData, int startOffset, int dataLength) throws PdfException9, IOException {
        this.value = ByteCodec2.readShort(rawData, startOffset);
    }

    @Override
    public int getBodyLength() {
        return 2;
    }
}

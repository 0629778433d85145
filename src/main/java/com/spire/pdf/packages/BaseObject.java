package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A metafile record whose body is one 16-bit set of flags (the text alignment's, for one): the
 * subclass gives its function number and what playing the record does with them.
 */
public abstract class BaseObject extends AbstractProtocolMessage {

    /** The flags the record carries. */
    public short flags;

    /** The record's function number. */
    public abstract int getTypeCode();

    @Override
    public int getPosition() {
        return getTypeCode();
    }

    /** Plays the record back; a subclass applies its flags, then hands on here. */
    public void writeBody(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        super.process(processor, context, index);
    }

    @Override
    public void process(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        writeBody(processor, context, index);
    }

    @Override
    public int getBodyLength() {
        return 2;
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        ByteCodec2.writeShort(buffer, offset, this.flags);
        return offset + 2;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        this.flags = ByteCodec2.readShort(buffer, offset);
    }
}

package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A metafile record whose body is one 16-bit index into the table of drawing
 * objects (select, delete, select clip region): the subclass gives its function
 * number and what playing it does with the object at that index.
 */
public abstract class InstructionBase extends AbstractProtocolMessage {

    /** The index of the drawing object the record names. */
    public short value;

    public InstructionBase() {
    }

    public InstructionBase(int value) {
        this.value = (short) value;
    }

    @Override
    public int getBodyLength() {
        return 2;
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        ByteCodec2.writeShort(buffer, offset, this.value);
        return offset + 2;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        this.value = ByteCodec2.readShort(buffer, offset);
    }
}

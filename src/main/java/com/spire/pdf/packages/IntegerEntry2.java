/*
 * Entry holding one int that moves to and from four bytes through ByteCodec2; when visited, it
 * passes that int to the processor's restoreState before the base visit.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class IntegerEntry2 extends ByteStreamBase {

    public int value;

    @Override
    public int readFrom(byte[] buffer, int offset) {
        // Writes value at offset and returns the position just past its four bytes; for example,
        // offset 10 returns 14.
        ByteCodec2.writeInt(buffer, offset, value);
        return offset + 4;
    }

    @Override
    public int available() {
        return 34;
    }

    @Override
    public void write(byte[] buffer, int offset, int length)
            throws PdfException9, IOException {
        value = ByteCodec2.readInt(buffer, offset);
    }

    @Override
    public void visit(PdfContentProcessor visitor,
                      ContentContext obj, int mode)
            throws PdfException9 {
        visitor.restoreState(value);
        super.visit(visitor, obj, mode);
    }

    @Override
    public int getBodySize() {
        return 4;
    }
}

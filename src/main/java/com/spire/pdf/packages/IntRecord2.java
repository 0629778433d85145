/*
 * Carries a single int that moves to and from a byte buffer as four bytes.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class IntRecord2 extends ByteStreamBase {
    public int value;

    /**
     * Writes value out at index and returns index + 4, the next free position.
     */
    @Override
    public int readFrom(byte[] buffer, int index) {
        ByteCodec2.writeInt(buffer, index, value);
        return index + 4;
    }

    @Override
    public int available() {
        return 48;
    }

    @Override
    public void write(byte[] buffer, int index, int count) throws PdfException9, IOException {
        value = ByteCodec2.readInt(buffer, index);
    }

    @Override
    public int getBodySize() {
        return 4;
    }
}

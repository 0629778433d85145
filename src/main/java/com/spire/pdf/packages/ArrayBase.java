/*
 * Carries one ColorInfo as a fixed four-byte message body: readFrom encodes the value into a
 * buffer through ByteCodec2, and write decodes it back while ignoring the length argument.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class ArrayBase extends AbstractProtocolMessage {

    public ColorInfo value;

    public ArrayBase(ColorInfo value) {
        this.value = value;
    }

    public ArrayBase() {
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        ByteCodec2.writeSegment(buffer, offset, value);
        // Returns the offset just past the four bytes, the same size that getBodyLength reports.
        return offset + 4;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws RecordFormatException, IOException {
        value = ByteCodec2.readSegment(buffer, offset);
    }

    @Override
    public int getBodyLength() {
        return 4;
    }

}

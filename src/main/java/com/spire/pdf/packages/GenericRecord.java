package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A metafile record that the reader has no record of its own for: its function number and its
 * parameters kept as the bytes they are, written back unchanged and not played.
 */
public class GenericRecord extends AbstractProtocolMessage {
    private final int function;
    private byte[] data = new byte[0];

    public GenericRecord(int function) {
        this.function = function;
    }

    @Override
    public int getPosition() {
        return function;
    }

    @Override
    public int getBodyLength() {
        return data.length;
    }

    /** Stores a copy of the record's parameters. */
    @Override
    public void write(byte[] source, int offset, int length) throws PdfException9, IOException {
        data = new byte[length];
        System.arraycopy(source, offset, data, 0, length);
    }

    /** Copies the parameters into the target at the offset; gives the offset after them. */
    @Override
    public int readFrom(byte[] target, int offset) {
        System.arraycopy(data, 0, target, offset, data.length);
        return offset + data.length;
    }
}

package com.spire.pdf.packages;

import java.io.IOException;

/**
 * An enhanced metafile record that has no body: the record gives its type code and what
 * playing it does.
 */
public abstract class SimpleRecord extends ByteStreamBase {

    /** The record's type code. */
    public abstract int getTypeCode();

    @Override
    public int available() {
        return getTypeCode();
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        return offset;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
    }

    @Override
    public int getBodySize() {
        return 0;
    }
}

package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile record EMR_SETMETARGN (28), which has no body: the current clip becomes
 * the meta region that later clips are met with, and the clip is reset. As the meta region and
 * the reset clip together bound drawing as the clip did, drawing goes on under the clip the
 * playback state holds.
 */
public final class ExpressionRecord extends ByteStreamBase {

    @Override
    public int available() {
        return 28;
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

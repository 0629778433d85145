/*
 * Passes reads through to a wrapped stream and keeps a copy of every byte returned, which
 * getRecordedBytes hands back as an array. available and close go straight to the source.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class RecordingInputStream extends InputStream {
    private final InputStream source;
    private final ByteArrayOutputStream recorded = new ByteArrayOutputStream();

    public RecordingInputStream(InputStream aStream) {
        source = aStream;
    }

    public int available() throws IOException {
        return source.available();
    }

    public void close() throws IOException {
        source.close();
    }

    /**
     * Bulk reads inherited from InputStream call this method once per byte, so they are recorded
     * as well.
     */
    public int read() throws IOException {
        int val = source.read();
        // do not record the end-of-stream marker
        if (val >= 0) {
            recorded.write(val);
        }
        return val;
    }

    /**
     * Returns a new array of everything read so far; recording goes on afterwards.
     */
    public byte[] getRecordedBytes() {
        return recorded.toByteArray();
    }
}

/*
 * Adapts an OutputStream as a write-only InputSource. write and flush forward to the stream and
 * rethrow any IOException as a PdfException with an empty message. Read, seek, position and offset
 * calls throw UnsupportedFeatureException.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class OutputStreamAdapter2 extends InputSource {
    private OutputStream outputStream;

    private OutputStreamAdapter2(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    /**
     * The second argument is not used; it only selects this public constructor.
     */
    public OutputStreamAdapter2(OutputStream outputStream, ProcessBinding emptyMarker2) {
        this(outputStream);
    }

    @Override
    public boolean canWrite() {
        return true;
    }

    @Override
    public long getSize() {
        // Written bytes are not counted, so size and length stay 0 however much has been written.
        return 0L;
    }

    @Override
    public long readFrom(long position, int len) {
        throw new UnsupportedFeatureException();
    }

    @Override
    public int read(@NonNull @Nullable2 byte[] buffer, int index, int len) {
        throw new UnsupportedFeatureException();
    }

    @Override
    public boolean canRead() {
        return false;
    }

    @Override
    public void flush() {
        try {
            outputStream.flush();
        } catch (IOException e) {
            throw new PdfException("", e);
        }
    }

    @Override
    public void setOffset(long position) {
        throw new UnsupportedFeatureException();
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public void setPosition(long position) {
        throw new UnsupportedFeatureException();
    }

    @Override
    public void write(byte[] buffer, int offset, int until) {
        try {
            // until is passed as the byte count, not as an end index.
            outputStream.write(buffer, offset, until);
        } catch (IOException e) {
            throw new PdfException("", e);
        }
    }

    @Override
    public long getLength() {
        return 0L;
    }
}

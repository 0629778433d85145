package com.spire.pdf.packages;

import java.io.InputStream;

/**
 * Reads another source and lets the reader give bytes back, so that it can look at what
 * comes next (the first byte of an encoded object) before handing the source on. Bytes given
 * back are read again, the last given first. It only reads.
 */
public class PushbackInputSource extends InputSource {
    private final InputSource source;
    private byte[] pushedBack = new byte[4];
    private int pushedCount;

    public PushbackInputSource(InputSource source) {
        this.source = source;
    }

    /** Gives a byte back, to be the next one read. */
    public void unreadByte(int value) {
        if (pushedCount == pushedBack.length) {
            byte[] wider = new byte[pushedBack.length * 2];
            System.arraycopy(pushedBack, 0, wider, 0, pushedCount);
            pushedBack = wider;
        }
        pushedBack[pushedCount++] = (byte) value;
    }

    public void unread(int value) {
        unreadByte(value);
    }

    /** A java.io view of what is left to read, given-back bytes first. */
    public InputStream asStream() {
        return openInputStream();
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        int done = 0;
        while (done < count && pushedCount > 0) {
            buffer[offset + done++] = pushedBack[--pushedCount];
        }
        if (done < count) {
            int n = source.read(buffer, offset + done, count - done);
            if (n > 0) {
                done += n;
            }
        }
        return done;
    }

    @Override
    public boolean canRead() {
        return true;
    }

    @Override
    public boolean canWrite() {
        return false;
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public void flush() {
    }

    /** The current position (as sources give it here): the source's, less the bytes given back. */
    @Override
    public long getLength() {
        return source.getPosition() - pushedCount;
    }

    @Override
    public void setPosition(long position) {
        throw new UnsupportedOperationException("A pushback source reads forward only.");
    }

    @Override
    public void setOffset(long length) {
        throw new UnsupportedOperationException("A pushback source reads forward only.");
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        throw new UnsupportedOperationException("A pushback source only reads.");
    }
}

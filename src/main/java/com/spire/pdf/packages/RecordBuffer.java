package com.spire.pdf.packages;

/**
 * A first-in first-out queue of bytes: the record layer keeps here the bytes
 * that arrived after a complete record, and hands them out on the next read.
 */
public class RecordBuffer {
    private byte[] data = new byte[0];
    private int start;
    private int count;

    /** The number of bytes waiting in the queue. */
    public int size() {
        return count;
    }

    /** Appends {@code len} bytes of {@code buf} from {@code off}. */
    public void store(byte[] buf, int off, int len) {
        if (start + count + len > data.length) {
            byte[] grown = new byte[Math.max(data.length * 2, count + len)];
            System.arraycopy(data, start, grown, 0, count);
            data = grown;
            start = 0;
        }
        System.arraycopy(buf, off, data, start + count, len);
        count += len;
    }

    /** Copies {@code len} bytes, after the first {@code skip}, into {@code buf} at {@code off}; the queue keeps them. */
    public void peek(byte[] buf, int off, int len, int skip) {
        if (skip + len > count) {
            throw new IllegalStateException("Not enough data to read");
        }
        System.arraycopy(data, start + skip, buf, off, len);
    }

    /** Copies like {@link #peek} and then drops the skipped and the copied bytes from the queue. */
    public void take(byte[] buf, int off, int len, int skip) {
        peek(buf, off, len, skip);
        start += skip + len;
        count -= skip + len;
        if (count == 0) {
            start = 0;
        }
    }
}

package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream helpers: read a stream whole or into a buffer, copy one stream into another, read a
 * stream to its end, and close one without caring whether that fails.
 */
public final class ResultVerifier {
    private static final int BUFFER_SIZE = 4096;

    private ResultVerifier() {
    }

    /**
     * Returns all the bytes left in a stream.
     */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        transfer(in, out);
        return out.toByteArray();
    }

    public static byte[] readFully(InputStream in) throws IOException {
        return readAll(in);
    }

    /**
     * Returns all the bytes left in a stream, which must not be more than limit.
     */
    public static byte[] readFully(InputStream in, int limit) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[BUFFER_SIZE];
        int total = 0;
        int n;
        while ((n = in.read(buffer)) >= 0) {
            total += n;
            if (total > limit) {
                throw new IOException(String.valueOf(limit));
            }
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Fills a buffer from a stream, stopping early only at the stream's end, and returns how
     * many bytes were read.
     */
    public static int readFully(InputStream in, byte[] buffer) throws IOException {
        return readFrom(in, buffer, 0, buffer.length);
    }

    public static int readFrom(InputStream in, byte[] buffer, int offset, int length) throws IOException {
        int total = 0;
        while (total < length) {
            int n = in.read(buffer, offset + total, length - total);
            if (n < 0) {
                break;
            }
            total += n;
        }
        return total;
    }

    /**
     * Copies what is left in a stream into another.
     */
    public static void transfer(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int n;
        while ((n = in.read(buffer)) >= 0) {
            out.write(buffer, 0, n);
        }
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        transfer(in, out);
    }

    /**
     * Reads a stream to its end, so that whatever it computes as it is read is done.
     */
    public static void verify(InputStream in) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        while (in.read(buffer) >= 0) {
        }
    }

    /** The same as {@link #verify(InputStream)}: reads the stream to its end. */
    public static void check(InputStream in) throws IOException {
        verify(in);
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            // Closing is best effort here.
        }
    }
}

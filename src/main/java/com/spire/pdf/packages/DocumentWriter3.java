package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Moves the bytes of a document between the library's streams and Java's: writes a whole
 * stream out, and reads a Java stream or a file whole into memory.
 */
public final class DocumentWriter3 {

    private static final int CHUNK = 81920;

    private DocumentWriter3() {
    }

    /** Writes all the bytes the memory stream holds, wherever it stands. */
    public static void writeTo(ByteArrayStream source, OutputStream target) {
        try {
            target.write(source.toArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void write(ByteArrayStream source, OutputStream target) {
        writeTo(source, target);
    }

    /** Writes all the bytes of the stream, from its start to its end. */
    public static void copy(InputSource source, OutputStream target) {
        if (source instanceof ByteArrayStream) {
            writeTo((ByteArrayStream) source, target);
            return;
        }
        if (source.canSeek()) {
            source.setPosition(0);
        }
        byte[] buffer = new byte[CHUNK];
        try {
            int count;
            while ((count = source.read(buffer, 0, buffer.length)) > 0) {
                target.write(buffer, 0, count);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The bytes of the Java stream, read to its end, in a memory stream standing at its start; null for no stream. */
    public static ByteArrayStream fromStream(InputStream source) {
        if (source == null) {
            return null;
        }
        try {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[CHUNK];
            int count;
            while ((count = source.read(buffer)) > 0) {
                bytes.write(buffer, 0, count);
            }
            return new ByteArrayStream(bytes.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The bytes of the file stream, from where it stands to its end, in a memory stream standing at its start. */
    public static ByteArrayStream load(FileStream source) {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[CHUNK];
        int count;
        while ((count = source.read(buffer, 0, buffer.length)) > 0) {
            bytes.write(buffer, 0, count);
        }
        return new ByteArrayStream(bytes.toByteArray());
    }
}

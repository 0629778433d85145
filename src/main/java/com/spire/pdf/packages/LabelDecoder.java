package com.spire.pdf.packages;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;

/**
 * The file under a FileStream: reads, writes and moves about in it. The mode
 * says "r" to read or "rw" to read and write; a mode that says neither opens
 * for writing where the file can be written (or made), else for reading. It
 * also holds the way back to hidden strings; they stay hidden: each such
 * method hands back the text it is given, as it is.
 */
public class LabelDecoder {
    private final RandomAccessFile file;
    private boolean closed;
    private boolean newFile;

    public LabelDecoder(File file, String mode) {
        this(file, mode, 0);
    }

    public LabelDecoder(String path, String mode) {
        this(new File(path), mode, 0);
    }

    /** The buffer size is not needed: each read and write goes to the file. */
    public LabelDecoder(File file, String mode, int bufferSize) {
        try {
            this.file = new RandomAccessFile(file, openMode(file, mode));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String openMode(File file, String mode) {
        if ("r".equals(mode) || "rw".equals(mode) || "rws".equals(mode) || "rwd".equals(mode)) {
            return mode;
        }
        if (mode != null && mode.indexOf('w') >= 0) {
            return "rw";
        }
        return !file.exists() || file.canWrite() ? "rw" : "r";
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String decodeText(String value) {
        return value;
    }

    /** Marks the file as one this stream made. */
    public void setNewFile(boolean newFile) {
        this.newFile = newFile;
    }

    public boolean isClosed() {
        return this.closed;
    }

    public void close() {
        if (!this.closed) {
            this.closed = true;
            try {
                this.file.close();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Writes go straight to the file, so there is nothing held back to push out. */
    public void flush() {
    }

    public long length() {
        try {
            return this.file.length();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void setLength(long length) {
        try {
            this.file.setLength(length);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public long getFilePointer() {
        try {
            return this.file.getFilePointer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void seek(long position) {
        try {
            this.file.seek(position);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The next byte, 0 to 255, or -1 at the end. */
    public int read() {
        try {
            return this.file.read();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Up to count bytes; -1 at the end. */
    public int read(byte[] buffer, int offset, int count) {
        try {
            return this.file.read(buffer, offset, count);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void write(byte value) {
        try {
            this.file.write(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void write(byte[] buffer, int offset, int count) {
        try {
            this.file.write(buffer, offset, count);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

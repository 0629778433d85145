package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The base of the binary file parsers (image headers, colour profiles, JPEG segments): reads
 * numbers and byte runs from a stream in the byte order it is set to, 'M' (77, big-endian,
 * the default) or 'I' (73, little-endian), and, with debugging on, prints what it read.
 * Where a stream ends too soon, the reads throw an IOException with the message given.
 */
public class BaseParser2 {

    public static final int BIG_ENDIAN = 77;
    public static final int LITTLE_ENDIAN = 73;

    protected boolean debugEnabled;
    private int byteOrder = BIG_ENDIAN;

    public BaseParser2() {
    }

    public BaseParser2(int byteOrder) {
        this.byteOrder = byteOrder;
    }

    public int getByteOrder() {
        return byteOrder;
    }

    public void setByteOrder(int byteOrder) {
        this.byteOrder = byteOrder;
    }

    /** Turns the printing of what is read on or off. */
    public void setEnabled(boolean debug) {
        this.debugEnabled = debug;
    }

    /** Prints a value read, when debugging is on. */
    public void logValue(String name, int value) {
        if (debugEnabled) {
            System.out.println(name + ": " + value + " (0x" + Integer.toHexString(value) + ")");
        }
    }

    private static int readOne(InputStream is, String exception) throws IOException {
        int b = is.read();
        if (b < 0) {
            throw new IOException(exception);
        }
        return b;
    }

    public byte readByte(String name, InputStream is, String exception) throws IOException {
        byte value = (byte) readOne(is, exception);
        logValue(name, value & 0xFF);
        return value;
    }

    /** Reads a two-byte number in the parser's byte order. */
    public int readShort(String name, InputStream is, String exception) throws IOException {
        int b0 = readOne(is, exception);
        int b1 = readOne(is, exception);
        int value = byteOrder == BIG_ENDIAN ? (b0 << 8) | b1 : (b1 << 8) | b0;
        logValue(name, value);
        return value;
    }

    public int readInt16(String name, InputStream is, String exception) throws IOException {
        return readShort(name, is, exception);
    }

    /** Reads a three-byte number in the parser's byte order. */
    public int readInt24(String name, InputStream is, String exception) throws IOException {
        int b0 = readOne(is, exception);
        int b1 = readOne(is, exception);
        int b2 = readOne(is, exception);
        int value = byteOrder == BIG_ENDIAN ? (b0 << 16) | (b1 << 8) | b2 : (b2 << 16) | (b1 << 8) | b0;
        logValue(name, value);
        return value;
    }

    public int readInt32(String name, InputStream is, String exception) throws IOException {
        return readField(name, is, exception);
    }

    /** Reads a padding byte and drops it. */
    public void readPadding(String name, InputStream is, String exception) throws IOException {
        readByte(name, is, exception);
    }

    /** Reads a four-byte number in the parser's byte order. */
    public int readField(String name, InputStream is, String exception) throws IOException {
        int b0 = readOne(is, exception);
        int b1 = readOne(is, exception);
        int b2 = readOne(is, exception);
        int b3 = readOne(is, exception);
        int value = byteOrder == BIG_ENDIAN
                ? (b0 << 24) | (b1 << 16) | (b2 << 8) | b3
                : (b3 << 24) | (b2 << 16) | (b1 << 8) | b0;
        logValue(name, value);
        return value;
    }

    /** Reads exactly {@code length} bytes. */
    public byte[] readSegmentBytes(String name, int length, InputStream is, String exception) throws IOException {
        byte[] bytes = new byte[length];
        int done = 0;
        while (done < length) {
            int read = is.read(bytes, done, length - done);
            if (read < 0) {
                throw new IOException(exception);
            }
            done += read;
        }
        return bytes;
    }

    /** Reads what is left of the stream. */
    public byte[] readRemaining(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int read = is.read(buffer); read >= 0; read = is.read(buffer)) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    /** Skips exactly {@code count} bytes. */
    public void skipBytes(InputStream is, int count, String exception) throws IOException {
        long left = count;
        while (left > 0) {
            long skipped = is.skip(left);
            if (skipped <= 0) {
                readOne(is, exception);
                skipped = 1;
            }
            left -= skipped;
        }
    }

    public void skipFully(InputStream is, int count) throws IOException {
        skipBytes(is, count, null);
    }

    /** The bytes of {@code bytes} that follow the first {@code count}. */
    public byte[] skipBytes(String name, byte[] bytes, int count) {
        byte[] rest = new byte[bytes.length - count];
        System.arraycopy(bytes, count, rest, 0, rest.length);
        return rest;
    }

    /** The two-byte unsigned number in {@code bytes}, in the byte order given. */
    public int readUnsigned(String name, byte[] bytes, int byteOrder) {
        int b0 = bytes[0] & 0xFF;
        int b1 = bytes[1] & 0xFF;
        int value = byteOrder == BIG_ENDIAN ? (b0 << 8) | b1 : (b1 << 8) | b0;
        logValue(name, value);
        return value;
    }

    /** The low two bytes of {@code value}, in the byte order given. */
    public byte[] toBytes(int value, int byteOrder) {
        return byteOrder == BIG_ENDIAN
                ? new byte[] {(byte) (value >> 8), (byte) value}
                : new byte[] {(byte) value, (byte) (value >> 8)};
    }

    /** The four bytes of {@code value}, in the byte order given. */
    public static byte[] buildBytes(int value, int byteOrder) {
        return byteOrder == BIG_ENDIAN
                ? new byte[] {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value}
                : new byte[] {(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    /** Whether {@code buffer} starts with {@code prefix}. */
    public static boolean startsWith(byte[] buffer, byte[] prefix) {
        if (buffer == null || prefix == null || buffer.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (buffer[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }
}

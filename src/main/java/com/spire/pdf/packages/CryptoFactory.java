package com.spire.pdf.packages;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Hashtable;

/**
 * The wire encoding of the secure-connection messages: unsigned integers of one
 * to eight bytes in network order, fixed-length fields, and byte vectors with a
 * one-, two- or three-byte length prefix, read from and written to streams and
 * buffers. A value that does not fit its field, or a stream that ends early, is
 * a decode error (alert 50) or an internal error (alert 80).
 */
public final class CryptoFactory {

    private static final short DECODE_ERROR = 50;

    private static final short INTERNAL_ERROR = 80;

    public static final byte[] EMPTY = new byte[0];

    public static final byte[] EMPTY_BYTES = EMPTY;

    public static final byte[] emptyBytes = EMPTY;

    private CryptoFactory() {
    }

    // range checks

    public static boolean isValidUint8(int value) {
        return (value & 0xFF) == value;
    }

    public static boolean isValidLength(int value) {
        return (value & 0xFFFF) == value;
    }

    public static void checkUint8(int value) throws IOException {
        if (!isValidUint8(value)) {
            throw new CodedIoException(INTERNAL_ERROR);
        }
    }

    /** Checks that the value fits two bytes. */
    public static void checkLength(int value) throws IOException {
        if (!isValidLength(value)) {
            throw new CodedIoException(INTERNAL_ERROR);
        }
    }

    public static void validateLength(int value) throws IOException {
        checkLength(value);
    }

    // writing to buffers

    public static void writeUint8(int value, byte[] buffer, int offset) {
        buffer[offset] = (byte) value;
    }

    public static void writeByte(short value, byte[] buffer, int offset) {
        writeUint8(value, buffer, offset);
    }

    public static void writeType(short value, byte[] buffer, int offset) {
        writeUint8(value, buffer, offset);
    }

    public static void writeUint16(int value, byte[] buffer, int offset) {
        buffer[offset] = (byte) (value >>> 8);
        buffer[offset + 1] = (byte) value;
    }

    public static void writeShort(int value, byte[] buffer, int offset) {
        writeUint16(value, buffer, offset);
    }

    public static void writeLength(int value, byte[] buffer, int offset) {
        writeUint16(value, buffer, offset);
    }

    public static void writeUint48(long value, byte[] buffer, int offset) {
        for (int i = 0; i < 6; i++) {
            buffer[offset + i] = (byte) (value >>> (8 * (5 - i)));
        }
    }

    public static void writeLong(long value, byte[] buffer, int offset) {
        for (int i = 0; i < 8; i++) {
            buffer[offset + i] = (byte) (value >>> (8 * (7 - i)));
        }
    }

    // writing to streams

    public static void writeUint8(int value, OutputStream out) throws IOException {
        out.write(value);
    }

    public static void writeShort(short value, OutputStream out) throws IOException {
        writeUint8(value, out);
    }

    public static void writeFlag(int value, OutputStream out) throws IOException {
        writeUint8(value, out);
    }

    public static void writeCompressionMethod(short value, OutputStream out) throws IOException {
        writeUint8(value, out);
    }

    public static void writeUint16(int value, OutputStream out) throws IOException {
        out.write(value >>> 8);
        out.write(value);
    }

    public static void writeLength(int value, OutputStream out) throws IOException {
        writeUint16(value, out);
    }

    public static void writeCipherSuite(int value, OutputStream out) throws IOException {
        writeUint16(value, out);
    }

    /** Writes the bytes with a one-byte length before them. */
    public static void writeOpaque8(byte[] data, OutputStream out) throws IOException {
        checkUint8(data.length);
        writeUint8(data.length, out);
        out.write(data);
    }

    public static void writeLengthPrefixedBytes(byte[] data, OutputStream out) throws IOException {
        writeOpaque8(data, out);
    }

    public static void writeSessionId(byte[] data, OutputStream out) throws IOException {
        writeOpaque8(data, out);
    }

    /** Writes the bytes with a two-byte length before them. */
    public static void writeBytes(byte[] data, OutputStream out) throws IOException {
        checkLength(data.length);
        writeUint16(data.length, out);
        out.write(data);
    }

    public static void writeEntry(byte[] data, OutputStream out) throws IOException {
        writeBytes(data, out);
    }

    public static void writeBlock(byte[] data, OutputStream out) throws IOException {
        writeBytes(data, out);
    }

    /** Writes each value in two bytes. */
    public static void writeValueArray(int[] values, OutputStream out) throws IOException {
        for (int value : values) {
            writeUint16(value, out);
        }
    }

    /** Writes the values in two bytes each, after their length in bytes in two bytes. */
    public static void writeCipherSuites(int[] values, OutputStream out) throws IOException {
        int length = 2 * values.length;
        checkLength(length);
        writeUint16(length, out);
        writeValueArray(values, out);
    }

    /** Writes the values in one byte each, after their count in one byte. */
    public static void writeCompressionMethods(short[] values, OutputStream out) throws IOException {
        checkUint8(values.length);
        writeUint8(values.length, out);
        for (short value : values) {
            writeUint8(value, out);
        }
    }

    // reading from buffers

    public static short readUint8(byte[] buffer, int offset) {
        return (short) (buffer[offset] & 0xFF);
    }

    public static short readShort(byte[] buffer, int offset) {
        return readUint8(buffer, offset);
    }

    public static short readByteAt(byte[] buffer, int offset) {
        return readUint8(buffer, offset);
    }

    public static int readUint16(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xFF) << 8) | (buffer[offset + 1] & 0xFF);
    }

    public static int readVersionRaw(byte[] buffer, int offset) {
        return readUint16(buffer, offset);
    }

    public static long readUint48(byte[] buffer, int offset) {
        long value = 0;
        for (int i = 0; i < 6; i++) {
            value = (value << 8) | (buffer[offset + i] & 0xFF);
        }
        return value;
    }

    // reading from streams

    public static short readUint8(InputStream in) throws IOException {
        int value = in.read();
        if (value < 0) {
            throw new EOFException();
        }
        return (short) value;
    }

    public static short readShort(InputStream in) throws IOException {
        return readUint8(in);
    }

    public static short readFlag(InputStream in) throws IOException {
        return readUint8(in);
    }

    public static short readCompressionMethod(InputStream in) throws IOException {
        return readUint8(in);
    }

    public static int readUint16(InputStream in) throws IOException {
        int high = in.read();
        int low = in.read();
        if (low < 0) {
            throw new EOFException();
        }
        return (high << 8) | low;
    }

    public static int readLength(InputStream in) throws IOException {
        return readUint16(in);
    }

    public static int readCipherSuite(InputStream in) throws IOException {
        return readUint16(in);
    }

    /** Reads exactly the given number of bytes. */
    public static byte[] readFully(int length, InputStream in) throws IOException {
        byte[] data = readFullyOrNull(length, in);
        if (data == null) {
            throw new EOFException();
        }
        return data;
    }

    public static byte[] readBytes(int length, InputStream in) throws IOException {
        return readFully(length, in);
    }

    public static byte[] readFixedBytes(int length, InputStream in) throws IOException {
        return readFully(length, in);
    }

    public static byte[] readFixed(int length, InputStream in) throws IOException {
        return readFully(length, in);
    }

    /** Reads the given number of bytes, or none when the stream is at its end; a part of them is an error. */
    public static byte[] readFullyOrNull(int length, InputStream in) throws IOException {
        if (length < 1) {
            return EMPTY;
        }
        byte[] data = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(data, read, length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        if (read == 0) {
            return null;
        }
        if (read < length) {
            throw new EOFException();
        }
        return data;
    }

    /** Reads bytes with a one-byte length before them. */
    public static byte[] readVector(InputStream in) throws IOException {
        return readFully(readUint8(in), in);
    }

    public static byte[] readLengthPrefixedBytes(InputStream in) throws IOException {
        return readVector(in);
    }

    public static byte[] readByteVector(InputStream in) throws IOException {
        return readVector(in);
    }

    public static byte[] readBlockShort(InputStream in) throws IOException {
        return readVector(in);
    }

    /** Reads bytes with a two-byte length before them. */
    public static byte[] readBytes(InputStream in) throws IOException {
        return readFully(readUint16(in), in);
    }

    public static byte[] readAllBytes(InputStream in) throws IOException {
        return readBytes(in);
    }

    public static byte[] readEntryBytes(InputStream in) throws IOException {
        return readBytes(in);
    }

    public static byte[] readBlock(InputStream in) throws IOException {
        return readBytes(in);
    }

    /** Reads the given number of values of two bytes each. */
    public static int[] readValueArray(int count, InputStream in) throws IOException {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = readUint16(in);
        }
        return values;
    }

    /** The DER encoding as it is, once it is known to be one DER value and nothing else. */
    public static byte[] decodeBytes(byte[] encoding) throws IOException {
        byte[] check;
        try {
            check = new DerNode2(encoding).getEncoded();
        } catch (RuntimeException e) {
            throw new CodedIoException(DECODE_ERROR);
        }
        if (!Arrays.equals(check, encoding)) {
            throw new CodedIoException(DECODE_ERROR);
        }
        return encoding;
    }

    /** The data of the extension of the given type, or none when the table is absent or lacks it. */
    public static byte[] getData(Hashtable extensions, Integer type) {
        return extensions == null ? null : (byte[]) extensions.get(type);
    }

    public static byte[] lookupExtension(Hashtable extensions, Integer type) {
        return getData(extensions, type);
    }
}

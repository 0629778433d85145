/*
 * Static helpers that read big-endian integers and four-character tags from an InputSource, with
 * InputStream overloads that wrap the stream through ByteSink2.wrap and then delegate to the
 * InputSource versions. Each reader consumes its bytes in order, so consecutive calls walk through
 * the source. The class also compresses byte arrays through CompressingSink and expands them
 * through InflatingInputStream, using ByteArrayStream buffers on both sides.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

public class ByteStreamUtil {
    /**
     * Java evaluates operands left to right, so the first byte read becomes the most significant:
     * reads returning 1, 2, 3, 4 in turn give 0x01020304.
     */
    public static int readInt32(InputSource byteSink2) {
        return (byteSink2.readByte() << 24) + (byteSink2.readByte() << 16) + (byteSink2.readByte() << 8) + byteSink2.readByte();
    }

    public static long readUint32Long(InputSource byteSink2) {
        // Addition binds tighter than the shift, so the four-byte sum is built in int arithmetic,
        // shifted by zero (no change) and only then widened to long.
        return (byteSink2.readByte() << 24) + (byteSink2.readByte() << 16) + (byteSink2.readByte() << 8) + byteSink2.readByte() << 0;
    }

    public static int readUint16(InputSource byteSink2) {
        // The first byte is the high byte: 0x12 then 0x34 gives 0x1234.
        return (byteSink2.readByte() << 8) + byteSink2.readByte();
    }

    public static int readUint16Be(InputSource byteSink2) {
        return (byteSink2.readByte() << 8) + byteSink2.readByte();
    }

    public static int readUint16Swap(InputSource byteSink2) {
        return (byteSink2.readByte() << 8) + byteSink2.readByte();
    }

    /**
     * Always reads exactly four bytes and casts each one straight to a char, with no charset
     * decoding.
     */
    public static String readTag(InputSource byteSink2) {
        StringBuilder result = new StringBuilder();
        int count = 0;

        while(count < 4) {
            ++count;
            result.append((char)byteSink2.readByte());
        }

        return result.toString();
    }

    public static void skipBytes(InputSource byteSink2, int n) {
        byteSink2.setPosition(byteSink2.getLength() + n);
    }

    /**
     * Calls read repeatedly, advancing offset and shrinking length by the count returned, until
     * length reaches zero.
     */
    private static void readFully(InputSource in, byte[] buffer, int offset, int length) {
        do {
            if (length > 0) {
                int read = in.read(buffer, offset, length);
                if (read <= 0) {
                    try {
                        throw new IOException(TextDecoderF.decodeString(""));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                length -= read;
                offset += read;
                continue;
            }

            return;
        } while(true);
    }

    public static String readTagFromStream(InputStream in) {
        // Each call wraps the stream again before reading the tag.
        return readTag(ByteSink2.wrap(in));
    }

    public static void skipBytesFromStream(InputStream in, int n) {
        skipBytes(ByteSink2.wrap(in), n);
    }

    /**
     * Masking into a long drops sign extension, so the high bits fill with zeros: -16 (0xFFFFFFF0)
     * shifted by 4 gives 0x0FFFFFFF; a shift of zero or less returns value unchanged.
     */
    public static int unsignedShiftRight(int value, int shift) {
        return shift >= 1 ? (int)(((long)value & 4294967295L) >> shift) : value;
    }

    public static int readInt16FromStream(InputStream in) {
        return readInt16LittleEndian(ByteSink2.wrap(in));
    }

    public static int readInt16LittleEndian(InputSource byteSink2) {
        // The first byte read is the low byte: 0x34 then 0x12 gives 0x1234.
        return byteSink2.readByte() + (byteSink2.readByte() << 8);
    }

    public static int readUint16FromStream(InputStream in) {
        return readUint16Be(ByteSink2.wrap(in));
    }

    public static int readUint16Stream(InputStream in) {
        return readUint16Swap(ByteSink2.wrap(in));
    }

    public static long readUint32LongFromStream(InputStream in) {
        return readUint32Long(ByteSink2.wrap(in));
    }

    public static long readUint32FromStream(InputStream in) {
        // The int result is widened to long, so it keeps the int's sign.
        return (long)readInt32(ByteSink2.wrap(in));
    }
    /**
     * Writes the whole array, calls finish, then takes the buffered output; the finally block
     * closes output whether or not compression throws.
     */
    public static byte[] deflate(byte[] data) {
        ByteArrayStream output = new ByteArrayStream();

        byte[] result;
        try {
            CompressingSink deflater = new CompressingSink(output, 9);
            deflater.write(data, 0, data.length);
            deflater.finish();
            result = output.toByteArray();
        } finally {
            if (output != null) {
                output.close();
            }

        }

        return result;
    }

    // Tries a large read buffer first and falls back to byte-by-byte reads.
    public static byte[] inflateAuto(byte[] data) {
        // A null result from the large-buffer pass is the signal to retry with one-byte reads.
        byte[] result = inflateWithMode(data, true);
        return result == null ? inflateWithMode(data, false) : result;
    }

    public static byte[] inflateWithMode(byte[] data, boolean largeBuffer) {
        try {
            ByteArrayStream input = new ByteArrayStream(data);
            InflatingInputStream inflater = new InflatingInputStream(input);
            ByteArrayStream output = new ByteArrayStream();

            try {
                // The buffer holds 4092 bytes in large-buffer mode and a single byte otherwise.
                byte[] buffer = new byte[largeBuffer ? 4092 : 1];

                int read;
                // The loop ends as soon as read returns zero or a negative count.
                while((read = inflater.read(buffer, 0, buffer.length)) > 0) {
                    output.write(buffer, 0, read);
                }

                // On success the streams are closed before toByteArray, and the finally block
                // closes them again on every path.
                inflater.close();
                output.close();
                return output.toByteArray();
            } catch (Exception e) {
                // with the large buffer a failure yields null; byte-by-byte reads keep what was inflated so far
                return largeBuffer ? null : output.toByteArray();
            } finally {
                inflater.close();
                output.close();
            }
        } catch (Throwable thrown) {
            // Any throwable raised while building or closing the streams passes through unchanged,
            // so checked exceptions escape without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original object is thrown; the
        // RuntimeException return type only lets callers write throw rethrow(thrown).
        throw (T) thrown;
    }
}

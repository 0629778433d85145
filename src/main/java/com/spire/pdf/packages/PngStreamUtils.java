/*
 * Static helpers for big-endian integer I/O on byte arrays, streams and sinks, PNG-style filter
 * arithmetic (subtraction, average and Paeth) done modulo 256, fixed-point conversion with five
 * decimal places, and a per-thread CRC32. Sink writes wrap IOException in PdfRuntimeException2 and
 * stream reads wrap it in WrapperException, so callers see only unchecked exceptions.
 * readUnsignedByte, readShort and readInt4 return -1 at end of stream, while readFully and
 * skipBytes throw instead.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

public class PngStreamUtils {

    public static CodePageEncoding emptyPrefix = CodePageEncoding.forName("");

    public static CodePageEncoding emptySuffix = CodePageEncoding.forName("");

    /**
     * Gates debugPrint; while false nothing is printed.
     */
    public static boolean verbose = false;

    /**
     * ThreadLocal holds a separate value per thread, and getCrc returns the one belonging to the
     * calling thread.
     */
    private static final ThreadLocal<CRC32> crc32Local = new Crc32ThreadLocal();

    public static double toDouble5(int fixed) {
        // Example: 150000 becomes 1.5.
        return fixed / 100000.0;
    }

    public static void writeShortAt(int value, byte[] buffer, int offset) {
        // Example: 0x1234 stores 0x12 at offset and 0x34 at offset + 1; bits above the low 16 are
        // dropped.
        buffer[offset] = (byte) ((value >> 8) & 0xff);
        buffer[offset + 1] = (byte) (value & 0xff);
    }

    public static void writeByte(BufferedSink sink, byte value) {
        try {
            sink.write(value);
        } catch (IOException e) {
            throw new PdfRuntimeException2(e);
        }
    }

    /** Writes a two-byte value, high byte first, as PNG chunks hold them. */
    public static void writeShort(BufferedSink sink, int value) {
        writeByte(sink, (byte) ((value >> 8) & 0xff));
        writeByte(sink, (byte) (value & 0xff));
    }

    public static void writeEmpty(BufferedSink sink, int length) {
        byte[] empty = new byte[] {};
        writeArray(sink, empty);
    }

    public static int averageDiff(int raw, int left, int up) {
        // Encoding counterpart of averagePredict: with left 10 and up 21 the prediction is 15, so
        // raw 20 encodes as 5, and averagePredict(5, 10, 21) gives back 20.
        return (raw - (left + up) / 2) & 0xff;
    }

    public static int subtractByte(int a, int b) {
        // The result wraps modulo 256, so 3 - 5 gives 254.
        return (a - b) & 0xff;
    }

    public static final void flushStream(ReaderContext reader) {
        reader.flushBuffer();
    }

    public static final int paethPredictor(int a, int b, int c) {
        // Chooses whichever of a, b and c is nearest to a + b - c, preferring a, then b, on ties;
        // a 10, b 20, c 15 give p 15, distances 5, 5 and 0, so c is returned.
        int p = a + b - c;
        int pa = p >= a ? p - a : a - p;
        int pb = p >= b ? p - b : b - p;
        int pc = p >= c ? p - c : c - p;
        return pa <= pb && pa <= pc ? a : (pb <= pc ? b : c);
    }

    public static void writeBytesRange(BufferedSink sink, byte[] data, int offset, int length) {
        try {
            sink.write(data, offset, length);
        } catch (IOException e) {
            throw new PdfRuntimeException2(e);
        }
    }

    public static int readIntAt(byte[] buffer, int offset) {
        // Masking each byte with 0xff stops sign extension of negative bytes, so bytes 0x00 0x00
        // 0x01 0x00 give 256.
        return ((buffer[offset] & 0xff) << 24) |
               ((buffer[offset + 1] & 0xff) << 16) |
               ((buffer[offset + 2] & 0xff) << 8) |
               (buffer[offset + 3] & 0xff);
    }

    public static void debugPrint(String msg) {
        if (verbose) {
            System.out.print(msg);
        }
    }

    public static int toFixed5(double v) {
        // Adding 0.5 before the cast rounds non-negative values to nearest, e.g. 1.234567 becomes
        // 123456.7 + 0.5 and truncates to 123457.
        return (int) (100000.0 * v + 0.5);
    }

    public static int paethReconstruct(int prev, int a, int b, int c) {
        // Decoding step: the Paeth prediction of a, b and c is added back to the filtered byte
        // prev, modulo 256.
        int predictor = paethPredictor(a, b, c);
        return (predictor + prev) & 0xff;
    }

    public static void readFully(InputStream inputStream, byte[] data, int offset, int length) {
        // A length of 0 returns at once without reading.
        if (length != 0) {
            int totalRead = 0;
            // Loops because read may return fewer bytes than asked; a count of zero or less throws
            // rather than looping forever.
            while (totalRead < length) {
                try {
                    int num = inputStream.read(data, offset + totalRead, length - totalRead);
                    if (num < 1) {
                        throw new WrapperException(new StringBuilder().insert(0, TextDecoder.decodeString("")).append(num).append(NameDecoderA.decodeString("")).append(length).toString());
                    }
                    totalRead += num;
                } catch (IOException e) {
                    throw new WrapperException(TextDecoder.decodeString(""), e);
                }
            }
        }
    }

    public static CRC32 getCrc() {
        return crc32Local.get();
    }

    public static int unsignedByte(int value) {
        return value & 0xff;
    }

    public static void writeArray(BufferedSink sink, byte[] data) {
        try {
            sink.write(data);
        } catch (IOException e) {
            throw new PdfRuntimeException2(e);
        }
    }

    public static int addByte(int a, int b) {
        return (a + b) & 0xff;
    }

    public static int readInt4(InputStream inputStream) {
        try {
            int ch1 = inputStream.read();
            int ch2 = inputStream.read();
            int ch3 = inputStream.read();
            int ch4 = inputStream.read();
            // Each read gives 0 to 255 or -1, so any -1 means the stream ended before four bytes
            // were read and -1 is returned.
            if (ch1 == -1 || ch2 == -1 || ch3 == -1 || ch4 == -1) {
                return -1;
            }
            return (ch1 << 24) + (ch2 << 16) + (ch3 << 8) + ch4;
        } catch (IOException e) {
            throw new WrapperException(NameDecoderA.decodeString(""), e);
        }
    }

    public static final long getLength(ReaderContext reader) {
        return reader.size();
    }

    public static int readShort(InputStream inputStream) {
        try {
            int ch1 = inputStream.read();
            int ch2 = inputStream.read();
            if (ch1 == -1 || ch2 == -1) {
                return -1;
            }
            return (ch1 << 8) + ch2;
        } catch (IOException e) {
            throw new WrapperException(TextDecoder.decodeString(""), e);
        }
    }

    public static int readUnsignedByte(InputStream inputStream) {
        try {
            return inputStream.read();
        } catch (IOException e) {
            throw new WrapperException(NameDecoderA.decodeString(""), e);
        }
    }

    public static void intToBytesAt(int value, byte[] buffer, int offset) {
        buffer[offset] = (byte) ((value >> 24) & 0xff);
        buffer[offset + 1] = (byte) ((value >> 16) & 0xff);
        buffer[offset + 2] = (byte) ((value >> 8) & 0xff);
        buffer[offset + 3] = (byte) (value & 0xff);
    }

    public static int byteAt(byte[] buffer, int offset) {
        return buffer[offset] & 0xff;
    }

    public static int averagePredict(int raw, int left, int up) {
        return (((left + up) / 2) + raw) & 0xff;
    }

    public static byte[] emptyBytes() {
        return new byte[] {};
    }

    public static int addBytes(int a, int b) {
        return (a + b) & 0xff;
    }

    public static int paethDiff(int raw, int left, int up, int upLeft) {
        // Encoding counterpart of paethReconstruct: the filtered byte is raw minus the Paeth
        // prediction of left, up and upLeft, modulo 256.
        int predictor = paethPredictor(left, up, upLeft);
        return (raw - predictor) & 0xff;
    }

    public static void skipBytes(InputStream inputStream, int length) {
        // Reads into a 32768-byte scratch buffer and discards it; length 40000 takes a 32768-byte
        // read and then 7232, a read of 0 simply loops again, and end of stream throws.
        byte[] buffer = new byte[32768];
        while (length > 0) {
            try {
                int toRead = length > buffer.length ? buffer.length : length;
                int bytesRead = inputStream.read(buffer, 0, toRead);
                if (bytesRead < 0) {
                    throw new WrapperException(NameDecoderA.decodeString(""));
                }
                length -= bytesRead;
            } catch (IOException e) {
                throw new WrapperException(TextDecoder.decodeString(""), e);
            }
        }
    }

    public static int readUnsignedShort(byte[] buffer, int offset) {
        // Reads two bytes high first, so 0x01 then 0x02 give 258.
        return ((buffer[offset] & 0xff) << 8) | (buffer[offset + 1] & 0xff);
    }

    public static int subtractBytes(int a, int b) {
        return (a - b) & 0xff;
    }

    public static void writeInt(BufferedSink sink, int value) {
        // Fills four bytes high first and writes them in a single sink call.
        byte[] data = new byte[4];
        intToBytesAt(value, data, 0);
        writeArray(sink, data);
    }

    public static int toUnsigned(int value) {
        return value & 0xff;
    }
}

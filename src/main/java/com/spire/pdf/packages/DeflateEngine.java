package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * The compressing or decompressing core of the deflate streams: it deflates what
 * is written to it into its base stream, or inflates what it reads from its base
 * stream, with a zlib wrapper (flavor 1950) or as raw deflate data (flavor 1951).
 * Mode 0 compresses, mode 1 decompresses. The stream classes reach its state
 * under their own names (stream or baseStream, direction or mode, buffer or
 * output, counters or stats), which stand for the same things.
 */
public class DeflateEngine {

    /** Bytes taken in and given out so far, under both streams' names. */
    public static final class Counters {
        public long bytesIn;
        public long bytesOut;
        public long totalIn;
        public long totalOut;

        void add(long in, long out) {
            bytesIn += in;
            totalIn += in;
            bytesOut += out;
            totalOut += out;
        }
    }

    public final InputSource baseStream;

    public final InputSource stream;

    public final int mode;

    public final int direction;

    public int level;

    public int bufferSize = 16384;

    public int flushMode;

    public byte[] buffer;

    public byte[] output;

    public final Counters counters = new Counters();

    public final Counters stats = counters;

    /** How the engine has been used so far: 0 written to, 1 read from, 2 not yet used. */
    public int streamMode = 2;

    /** The deflate strategy (0 default, 1 filtered, 2 Huffman codes only). */
    public int strategy;

    /** The file name and comment read from a gzip header, and the header's length. */
    public String name;

    public String comment;

    public int headerByteCount;

    private final boolean raw;

    private final boolean gzip;

    private final CRC32 crc = new CRC32();

    private boolean trailerRead;

    private final boolean leaveOpen;

    private Deflater deflater;

    private Inflater inflater;

    private boolean closed;

    public DeflateEngine(InputSource stream, int mode, int level, int flavor, boolean leaveOpen) {
        this.baseStream = stream;
        this.stream = stream;
        this.mode = mode;
        this.direction = mode;
        this.level = level;
        this.gzip = flavor == 1952;
        this.raw = flavor == 1951 || gzip;
        this.leaveOpen = leaveOpen;
    }

    /** Whether the engine compresses, so that a gzip header may be written before the data. */
    public boolean isReady() {
        return mode == 0;
    }

    /** The CRC-32 of the uncompressed bytes that went through so far. */
    public int getCrc() {
        return (int) crc.getValue();
    }

    private Deflater newDeflater() {
        Deflater result = new Deflater(level, raw);
        result.setStrategy(strategy);
        return result;
    }

    private int readByte() {
        byte[] one = new byte[1];
        if (baseStream.read(one, 0, 1) <= 0) {
            throw new IllegalStateException("the gzip header is cut short");
        }
        headerByteCount++;
        counters.add(1, 0);
        return one[0] & 0xFF;
    }

    private String readZeroTerminated() {
        java.io.ByteArrayOutputStream text = new java.io.ByteArrayOutputStream();
        int b;
        while ((b = readByte()) != 0) {
            text.write(b);
        }
        return new String(text.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    /** Reads the gzip header: the magic number, the method, the flags and the fields they announce. */
    private void readGzipHeader() {
        if (readByte() != 0x1F || readByte() != 0x8B || readByte() != 8) {
            throw new IllegalStateException("not gzip data");
        }
        int flags = readByte();
        for (int i = 0; i < 6; i++) {
            readByte(); // modification time, extra flags, operating system
        }
        if ((flags & 0x04) != 0) {
            int length = readByte() | (readByte() << 8);
            for (int i = 0; i < length; i++) {
                readByte();
            }
        }
        if ((flags & 0x08) != 0) {
            name = readZeroTerminated();
        }
        if ((flags & 0x10) != 0) {
            comment = readZeroTerminated();
        }
        if ((flags & 0x02) != 0) {
            readByte();
            readByte();
        }
    }

    /** Writes a gzip header with no name or comment. */
    private void writeGzipHeader() {
        byte[] header = {0x1F, (byte) 0x8B, 8, 0, 0, 0, 0, 0, 0, (byte) 0xFF};
        baseStream.write(header, 0, header.length);
        counters.add(0, header.length);
    }

    /** Checks the gzip trailer: the CRC-32 and the size of the uncompressed data. */
    private void checkGzipTrailer() {
        int remaining = inflater.getRemaining();
        byte[] trailer = new byte[8];
        byte[] work = workingBuffer();
        int have = Math.min(remaining, 8);
        int end = (int) (lastInputLength - remaining);
        System.arraycopy(work, end, trailer, 0, have);
        while (have < 8) {
            int n = baseStream.read(trailer, have, 8 - have);
            if (n <= 0) {
                throw new IllegalStateException("the gzip trailer is cut short");
            }
            counters.add(n, 0);
            have += n;
        }
        long storedCrc = (trailer[0] & 0xFFL) | (trailer[1] & 0xFFL) << 8 | (trailer[2] & 0xFFL) << 16 | (trailer[3] & 0xFFL) << 24;
        long storedSize = (trailer[4] & 0xFFL) | (trailer[5] & 0xFFL) << 8 | (trailer[6] & 0xFFL) << 16 | (trailer[7] & 0xFFL) << 24;
        if (storedCrc != crc.getValue() || storedSize != (inflater.getBytesWritten() & 0xFFFFFFFFL)) {
            throw new IllegalStateException("bad gzip data: the CRC-32 or the size does not match");
        }
    }

    private long lastInputLength;

    private byte[] workingBuffer() {
        if (buffer == null) {
            buffer = new byte[bufferSize];
            output = buffer;
        }
        return buffer;
    }

    private void drain(int flush) {
        byte[] work = workingBuffer();
        int n;
        do {
            n = deflater.deflate(work, 0, work.length, flush);
            if (n > 0) {
                baseStream.write(work, 0, n);
                counters.add(0, n);
            }
        } while (n == work.length || (flush == Deflater.NO_FLUSH && !deflater.needsInput()));
    }

    /** Compresses the bytes into the base stream. */
    public void write(byte[] data, int offset, int count) {
        if (mode != 0) {
            throw new IllegalStateException("the stream decompresses");
        }
        streamMode = 0;
        if (deflater == null) {
            deflater = newDeflater();
        }
        crc.update(data, offset, count);
        deflater.setInput(data, offset, count);
        counters.add(count, 0);
        drain(Deflater.NO_FLUSH);
    }

    /** Reads decompressed bytes; 0 at the end of the data. */
    public int read(byte[] data, int offset, int count) {
        if (mode != 1) {
            throw new IllegalStateException("the stream compresses");
        }
        streamMode = 1;
        if (inflater == null) {
            inflater = new Inflater(raw);
            if (gzip) {
                readGzipHeader();
            }
        }
        if (count == 0) {
            return 0;
        }
        byte[] work = workingBuffer();
        try {
            while (true) {
                int n = inflater.inflate(data, offset, count);
                if (n > 0) {
                    crc.update(data, offset, n);
                    counters.add(0, n);
                    return n;
                }
                if (inflater.finished() || inflater.needsDictionary()) {
                    if (gzip && inflater.finished() && !trailerRead) {
                        trailerRead = true;
                        checkGzipTrailer();
                    }
                    return 0;
                }
                if (inflater.needsInput()) {
                    int read = baseStream.read(work, 0, work.length);
                    if (read <= 0) {
                        return 0;
                    }
                    inflater.setInput(work, 0, read);
                    lastInputLength = read;
                    counters.add(read, 0);
                }
            }
        } catch (DataFormatException e) {
            throw new IllegalStateException("bad compressed data: " + e.getMessage(), e);
        }
    }

    /** Writes out what has been compressed so far, so that a reader can decompress it. */
    public void flush() {
        if (mode == 0 && deflater != null) {
            drain(Deflater.SYNC_FLUSH);
        }
        baseStream.flush();
    }

    /** Finishes the compressed data and closes the base stream, unless it is to be left open. */
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        if (mode == 0) {
            if (deflater == null) {
                deflater = newDeflater();
            }
            deflater.finish();
            byte[] work = workingBuffer();
            while (!deflater.finished()) {
                int n = deflater.deflate(work);
                if (n > 0) {
                    baseStream.write(work, 0, n);
                    counters.add(0, n);
                }
            }
            long size = deflater.getBytesRead();
            deflater.end();
            if (gzip) {
                long value = crc.getValue();
                byte[] trailer = new byte[8];
                for (int i = 0; i < 4; i++) {
                    trailer[i] = (byte) (value >>> (8 * i));
                    trailer[4 + i] = (byte) (size >>> (8 * i));
                }
                baseStream.write(trailer, 0, 8);
                counters.add(0, 8);
            }
            baseStream.flush();
        } else if (inflater != null) {
            inflater.end();
        }
        if (!leaveOpen) {
            baseStream.close();
        }
    }

    // whole buffers through a compressing or decompressing stream

    /** Writes the bytes through the compressing stream and closes it. */
    public static void deflate(byte[] data, InputSource compressor) {
        try {
            compressor.write(data, 0, data.length);
        } finally {
            compressor.close();
        }
    }

    public static void compressBytesTo(byte[] data, InputSource compressor) {
        deflate(data, compressor);
    }

    public static void deflateString(String text, InputSource compressor) {
        deflate(text.getBytes(StandardCharsets.UTF_8), compressor);
    }

    public static void compressStringTo(String text, InputSource compressor) {
        deflateString(text, compressor);
    }

    /** Reads all that the decompressing stream gives, and closes it. */
    public static byte[] inflate(byte[] compressed, InputSource decompressor) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(Math.max(compressed.length * 2, 64));
        byte[] chunk = new byte[4096];
        try {
            int n;
            while ((n = decompressor.read(chunk, 0, chunk.length)) > 0) {
                out.write(chunk, 0, n);
            }
        } finally {
            decompressor.close();
        }
        return out.toByteArray();
    }

    public static byte[] decompressBytes(byte[] compressed, InputSource decompressor) {
        return inflate(compressed, decompressor);
    }

    public static String inflateToString(byte[] compressed, InputSource decompressor) {
        return new String(inflate(compressed, decompressor), StandardCharsets.UTF_8);
    }

    public static String decompressStringBytes(byte[] compressed, InputSource decompressor) {
        return inflateToString(compressed, decompressor);
    }

    // whole buffers in the format of a stream class: the gzip stream's, the raw deflate stream's, else zlib

    private static int flavorOf(Class<?> streamClass) {
        if (streamClass == GzipWriter.class) {
            return 1952;
        }
        return streamClass == CryptoStream.class || streamClass == DeflateStream2.class ? 1951 : 1950;
    }

    /** Compresses the bytes in the format of the stream class. */
    public static byte[] compressBytes(byte[] data, Class<?> streamClass) {
        ByteArrayStream out = new ByteArrayStream();
        int flavor = flavorOf(streamClass);
        DeflateEngine engine = new DeflateEngine(out, 0, 9, flavor, true);
        if (flavor == 1952) {
            engine.writeGzipHeader();
        }
        engine.write(data, 0, data.length);
        engine.close();
        return out.toArray();
    }

    /** Compresses the text's UTF-8 bytes in the format of the stream class. */
    public static byte[] stringToBytes(String text, Class<?> streamClass) {
        return compressBytes(text.getBytes(StandardCharsets.UTF_8), streamClass);
    }

    /** Decompresses bytes in the format of the stream class. */
    public static byte[] decompressBytes(byte[] compressed, Class<?> streamClass) {
        ByteArrayStream in = new ByteArrayStream(compressed);
        DeflateEngine engine = new DeflateEngine(in, 1, 6, flavorOf(streamClass), false);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(Math.max(compressed.length * 2, 64));
        byte[] chunk = new byte[4096];
        try {
            int n;
            while ((n = engine.read(chunk, 0, chunk.length)) > 0) {
                out.write(chunk, 0, n);
            }
        } finally {
            engine.close();
        }
        return out.toByteArray();
    }

    /** Decompresses bytes in the format of the stream class into UTF-8 text. */
    public static String decodeToString(byte[] compressed, Class<?> streamClass) {
        return new String(decompressBytes(compressed, streamClass), StandardCharsets.UTF_8);
    }
}

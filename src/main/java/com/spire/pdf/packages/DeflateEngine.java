package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;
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

    private final boolean raw;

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
        this.raw = flavor == 1951;
        this.leaveOpen = leaveOpen;
    }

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
        if (deflater == null) {
            deflater = new Deflater(level, raw);
        }
        deflater.setInput(data, offset, count);
        counters.add(count, 0);
        drain(Deflater.NO_FLUSH);
    }

    /** Reads decompressed bytes; 0 at the end of the data. */
    public int read(byte[] data, int offset, int count) {
        if (mode != 1) {
            throw new IllegalStateException("the stream compresses");
        }
        if (inflater == null) {
            inflater = new Inflater(raw);
        }
        byte[] work = workingBuffer();
        try {
            while (true) {
                int n = inflater.inflate(data, offset, count);
                if (n > 0) {
                    counters.add(0, n);
                    return n;
                }
                if (inflater.finished() || inflater.needsDictionary()) {
                    return 0;
                }
                if (inflater.needsInput()) {
                    int read = baseStream.read(work, 0, work.length);
                    if (read <= 0) {
                        return 0;
                    }
                    inflater.setInput(work, 0, read);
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
                deflater = new Deflater(level, raw);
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
            deflater.end();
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
}

package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

/**
 * Gathers the encoded rows of one strip of a TIFF image at a time and hands each strip on, whole,
 * compressed as the image's compression says (8, deflate: a zlib stream per strip; otherwise as
 * they are), followed by the number of rows it holds.
 */
public class ChunkSink {
    private static final int COMPRESSION_DEFLATE = 8;

    private final DigestUpdater output;
    private final int compression;
    private final ByteArrayOutputStream strip = new ByteArrayOutputStream();

    public ChunkSink(DigestUpdater output, int compression) {
        this.output = output;
        this.compression = compression;
    }

    /** Starts the first strip. */
    public void initialize() {
        beginChunk();
    }

    public void beginChunk() {
        strip.reset();
    }

    public void writeBytes(byte[] buffer, int length) {
        strip.write(buffer, 0, length);
    }

    /** Ends the strip, of the given number of rows, and hands it on. */
    public void endChunk(int rows) {
        byte[] data = strip.toByteArray();
        if (compression == COMPRESSION_DEFLATE) {
            data = deflate(data);
        }
        output.write(data, data.length);
        output.advance(rows);
        strip.reset();
    }

    private static byte[] deflate(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length / 2 + 16);
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            int n = deflater.deflate(buffer);
            out.write(buffer, 0, n);
        }
        deflater.end();
        return out.toByteArray();
    }
}

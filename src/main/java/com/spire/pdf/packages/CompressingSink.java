package com.spire.pdf.packages;

import java.util.zip.Deflater;

/**
 * Compresses what is written to it into a zlib stream (deflate with its header and Adler-32
 * trailer, as PNG's IDAT and iCCP chunks hold it) at the given level, and writes the
 * compressed bytes to the target stream as they come. finish() ends the stream.
 */
public class CompressingSink {
    private final InputSource target;
    private final Deflater deflater;
    private final byte[] buffer = new byte[8192];
    private final byte[] single = new byte[1];

    public CompressingSink(InputSource target, int level) {
        this.target = target;
        this.deflater = new Deflater(level);
    }

    public void write(byte[] data, int offset, int count) {
        if (count <= 0) {
            return;
        }
        deflater.setInput(data, offset, count);
        while (!deflater.needsInput()) {
            drain();
        }
    }

    public void writeByte(byte value) {
        single[0] = value;
        write(single, 0, 1);
    }

    /** Compresses what is left, writes the stream's end and frees the compressor. */
    public void finish() {
        deflater.finish();
        while (!deflater.finished()) {
            drain();
        }
        deflater.end();
    }

    private void drain() {
        int n = deflater.deflate(buffer, 0, buffer.length);
        if (n > 0) {
            target.write(buffer, 0, n);
        }
    }
}

package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The LZW encoder of a TIFF image's strips (compression 5, TIFF 6.0 section 13): the rows of one
 * strip at a time are coded from a clear code to the end-of-information code, in codes of 9 to 12
 * bits written most significant bit first and widened one code early, and each strip is handed on
 * whole, followed by the number of rows it holds.
 */
public class ChunkSink extends LzwCodec2 {
    private static final int EARLY_CHANGE = 1;

    private final DigestUpdater output;
    private final ByteArrayOutputStream strip = new ByteArrayOutputStream();
    private final LzwBitWriter bits = new LzwBitWriter(strip, 77);
    /** The data codes written since the last clear code. */
    private int codes;

    /** @param codeSize the bits of a symbol, 8 for the bytes of a TIFF strip */
    public ChunkSink(DigestUpdater output, int codeSize) {
        super(output, codeSize, EARLY_CHANGE);
        this.output = output;
    }

    /** Starts the next strip. */
    public void beginChunk() {
        initialize();
    }

    public void writeBytes(byte[] buffer, int length) {
        encodeBytes(buffer, length);
    }

    /** Ends the strip, of the given number of rows, and hands it on. */
    public void endChunk(int rows) {
        emitPending(0);
        // the reader makes an entry of the last code too, and widens before the end code where it fills the width
        if (codes - 1 >= getMaxCode()) {
            increaseCodeSize();
        }
        emitCode(getEndCode());
        try {
            bits.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        byte[] data = strip.toByteArray();
        output.write(data, data.length);
        output.advance(rows);
    }

    @Override
    public int normalizeMaxCode(int maxCode) {
        return maxCode - getEarlyChange();
    }

    @Override
    public void emitCode(int code) {
        codes = code == getClearCode() ? 0 : codes + 1;
        try {
            bits.writeBits(code, getCodeSize());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void resetOutput() {
        resetCodeSize();
        strip.reset();
        codes = 0;
    }
}

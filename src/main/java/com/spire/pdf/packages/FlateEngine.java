package com.spire.pdf.packages;

import java.util.zip.Deflater;

/**
 * The compressing side of a {@link FlateStream}, handing the deflate work on to the JDK's
 * {@link Deflater}: each flush takes the stream's pending input, compresses it into the
 * pending buffer, and moves what fits into the stream's output. Return values follow zlib:
 * 0 OK, 1 stream end, -2 stream error, -5 no progress possible.
 */
public class FlateEngine {
    private static final int Z_OK = 0;
    private static final int Z_STREAM_END = 1;
    private static final int Z_STREAM_ERROR = -2;
    private static final int Z_BUF_ERROR = -5;
    private static final int Z_SYNC_FLUSH = 2;
    private static final int Z_FULL_FLUSH = 3;
    private static final int Z_FINISH = 4;

    /** Compressed bytes not yet moved to the stream's output. */
    public byte[] pendingBuffer = new byte[0];
    public int pendingOffset;
    public int pendingCount;

    private boolean nowrap;
    private FlateStream stream;
    private Deflater deflater;

    /** Whether the output is bare deflate data, without the zlib header and Adler-32 trailer. */
    public void setNowrap(boolean nowrap) {
        this.nowrap = nowrap;
    }

    /** Whether the stream keeps the Adler-32 checksum of the input, as zlib framing needs. */
    public boolean usesChecksum() {
        return !this.nowrap;
    }

    public int init(FlateStream stream, int level, int windowBits, int strategy) {
        if (level < -1 || level > 9 || strategy < 0 || strategy > 2) {
            return Z_STREAM_ERROR;
        }
        this.stream = stream;
        this.deflater = new Deflater(level, this.nowrap);
        this.deflater.setStrategy(toJdkStrategy(strategy));
        reset();
        return Z_OK;
    }

    private static int toJdkStrategy(int strategy) {
        switch (strategy) {
            case 1:
                return Deflater.FILTERED;
            case 2:
                return Deflater.HUFFMAN_ONLY;
            default:
                return Deflater.DEFAULT_STRATEGY;
        }
    }

    public void reset() {
        this.deflater.reset();
        this.pendingOffset = 0;
        this.pendingCount = 0;
        this.stream.totalIn = 0;
        this.stream.totalOut = 0;
        this.stream.checksum = 1L;
    }

    public int setParams(int level, int strategy) {
        if (level < -1 || level > 9 || strategy < 0 || strategy > 2) {
            return Z_STREAM_ERROR;
        }
        this.deflater.setLevel(level);
        this.deflater.setStrategy(toJdkStrategy(strategy));
        return Z_OK;
    }

    public int setDictionary(byte[] dictionary) {
        if (this.deflater == null || dictionary == null) {
            return Z_STREAM_ERROR;
        }
        this.deflater.setDictionary(dictionary);
        if (usesChecksum()) {
            this.stream.checksum = ChecksumUtil.updateChecksum(1L, dictionary, 0, dictionary.length);
        }
        return Z_OK;
    }

    /** Compresses the stream's input under the zlib flush mode, and moves what fits to its output. */
    public int flush(int mode) {
        if (this.deflater == null || mode < 0 || mode > Z_FINISH) {
            return Z_STREAM_ERROR;
        }
        int taken = takeInput();
        int before = this.pendingCount;
        if (mode == Z_FINISH) {
            this.deflater.finish();
            while (!this.deflater.finished()) {
                deflateInto(Deflater.NO_FLUSH);
            }
        } else {
            int jdkMode = mode == Z_FULL_FLUSH ? Deflater.FULL_FLUSH
                    : mode == Z_SYNC_FLUSH || mode == 1 ? Deflater.SYNC_FLUSH : Deflater.NO_FLUSH;
            // a flush is complete once the deflater leaves room in the buffer it was given
            boolean filled;
            do {
                filled = deflateInto(jdkMode);
            } while (filled || (jdkMode == Deflater.NO_FLUSH && !this.deflater.needsInput()));
        }
        boolean produced = this.pendingCount > before;
        this.stream.copyOutput();
        if (mode == Z_FINISH && this.deflater.finished() && this.pendingCount == 0) {
            return Z_STREAM_END;
        }
        if (taken == 0 && !produced && mode != Z_FINISH && this.pendingCount == 0) {
            return Z_BUF_ERROR;
        }
        return Z_OK;
    }

    /** Reads all the input the stream has into the deflater; the stream keeps the checksum. */
    private int takeInput() {
        int available = this.stream.inAvailable;
        if (available <= 0) {
            return 0;
        }
        byte[] input = new byte[available];
        int n = this.stream.readOutput(input, 0, available);
        this.deflater.setInput(input, 0, n);
        return n;
    }

    /** Deflates into the end of the pending buffer, growing it; true where it filled the room it had. */
    private boolean deflateInto(int jdkMode) {
        int end = this.pendingOffset + this.pendingCount;
        if (this.pendingBuffer.length - end < 4096) {
            byte[] grown = new byte[Math.max(8192, this.pendingCount * 2 + 4096)];
            System.arraycopy(this.pendingBuffer, this.pendingOffset, grown, 0, this.pendingCount);
            this.pendingBuffer = grown;
            this.pendingOffset = 0;
            end = this.pendingCount;
        }
        int room = this.pendingBuffer.length - end;
        int n = this.deflater.deflate(this.pendingBuffer, end, room, jdkMode);
        this.pendingCount += n;
        return n == room;
    }

    public int end() {
        if (this.deflater == null) {
            return Z_STREAM_ERROR;
        }
        this.deflater.end();
        this.deflater = null;
        this.pendingBuffer = new byte[0];
        this.pendingOffset = 0;
        this.pendingCount = 0;
        return Z_OK;
    }
}

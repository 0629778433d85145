package com.spire.pdf.packages;

import java.util.zip.Deflater;

/**
 * The compressing side of a {@link StreamCodec3}, handing the deflate work on to the JDK's
 * {@link Deflater}: each step takes the stream's input, compresses it into the pending buffer,
 * and moves what fits into the stream's output. With the footer check skipped the output is bare
 * deflate data, else it has the zlib header and Adler-32 trailer. Return values follow zlib:
 * 0 OK, 1 stream end, -2 stream error, -5 no progress possible.
 */
public class CodecEngine {
    private static final int Z_OK = 0;
    private static final int Z_STREAM_END = 1;
    private static final int Z_STREAM_ERROR = -2;
    private static final int Z_BUF_ERROR = -5;

    /** Compressed bytes not yet moved to the stream's output. */
    public byte[] pending = new byte[0];
    public int pendingOffset;
    public int pendingCount;

    private boolean skipFooterCheck;
    private StreamCodec3 stream;
    private Deflater deflater;
    /** Whether the last step filled the stream's output, so that a caller may call again to drain it. */
    private boolean outputFull;

    public void setSkipFooterCheck(boolean skipFooterCheck) {
        this.skipFooterCheck = skipFooterCheck;
    }

    /** Whether the stream keeps a checksum of its input: the deflater keeps the one it writes itself. */
    public boolean isChecksumEnabled() {
        return false;
    }

    /** Starts compressing the stream's data at the level (0 to 9, or -1 for the default). */
    public int initialize(StreamCodec3 stream, int level) {
        if (level < -1 || level > 9) {
            return Z_STREAM_ERROR;
        }
        this.stream = stream;
        this.deflater = new Deflater(level, this.skipFooterCheck);
        reset();
        return Z_OK;
    }

    public void reset() {
        this.deflater.reset();
        this.pendingOffset = 0;
        this.pendingCount = 0;
        this.stream.totalIn = 0;
        this.stream.totalOut = 0;
    }

    /** Compresses the stream's input, finishing the data where asked, and moves what fits to its output. */
    public int process(boolean finish) {
        if (this.deflater == null) {
            return Z_STREAM_ERROR;
        }
        int taken = takeInput();
        int before = this.pendingCount;
        if (finish) {
            this.deflater.finish();
            while (!this.deflater.finished()) {
                deflateInto();
            }
        } else {
            while (deflateInto() || !this.deflater.needsInput()) {
                // keeps deflating until the deflater has taken all the input
            }
        }
        boolean produced = this.pendingCount > before;
        this.stream.copyPending();
        boolean wasFull = this.outputFull;
        this.outputFull = this.stream.outRemaining == 0;
        if (finish && this.deflater.finished() && this.pendingCount == 0) {
            return Z_STREAM_END;
        }
        // as zlib: no progress is an error only where the last call did not fill the output
        if (taken == 0 && !produced && !finish && this.pendingCount == 0 && !wasFull) {
            return Z_BUF_ERROR;
        }
        return Z_OK;
    }

    /** Reads all the input the stream has into the deflater. */
    private int takeInput() {
        int available = this.stream.available;
        if (available <= 0) {
            return 0;
        }
        byte[] input = new byte[available];
        int n = this.stream.read(input, 0, available);
        this.deflater.setInput(input, 0, n);
        return n;
    }

    /** Deflates into the end of the pending buffer, growing it; true where it filled the room it had. */
    private boolean deflateInto() {
        int end = this.pendingOffset + this.pendingCount;
        if (this.pending.length - end < 4096) {
            byte[] grown = new byte[Math.max(8192, this.pendingCount * 2 + 4096)];
            System.arraycopy(this.pending, this.pendingOffset, grown, 0, this.pendingCount);
            this.pending = grown;
            this.pendingOffset = 0;
            end = this.pendingCount;
        }
        int room = this.pending.length - end;
        int n = this.deflater.deflate(this.pending, end, room, Deflater.NO_FLUSH);
        this.pendingCount += n;
        return n == room;
    }

    public int end() {
        if (this.deflater == null) {
            return Z_STREAM_ERROR;
        }
        this.deflater.end();
        this.deflater = null;
        this.pending = new byte[0];
        this.pendingOffset = 0;
        this.pendingCount = 0;
        return Z_OK;
    }
}

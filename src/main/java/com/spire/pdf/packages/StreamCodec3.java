/*
 * Holds the input and output buffer state that a CodecEngine works on. The engine gets this object
 * in initialize, and read and copyPending move bytes into and out of these fields. runEngine
 * always replaces the engine. process and flushPending need a live engine, and end discards it, so
 * reinitialize or resetWithMode must run before further processing. read also folds the consumed
 * bytes into a 32-bit checksum when the engine asks for it.
 */
package com.spire.pdf.packages;

public final class StreamCodec3 {

    public byte [ ]buffer;
    public int available;
    public int bufferPos;

    public byte [ ]outBuffer;
    public int outPos;
    public int outRemaining;

    /**
     * The engine receives this through getMode when it is created, so a change only takes effect
     * on the next runEngine.
     */
    private int mode = 6;
    private long checksum;
    public long totalIn;
    public long totalOut;
    public int level;
    public int flags;
    public CodecEngine engine;

    /**
     * Creates a fresh engine on each call. Any previous engine is dropped without end being
     * called.
     */
    private int runEngine(boolean skipFooterCheck) {
        engine = new CodecEngine();
        engine.setSkipFooterCheck(skipFooterCheck);
        return engine.initialize(this, getMode());
    }

    private int initialize() {
        return runEngine(true);
    }

    public int process(boolean flush) {
        if (engine == null)
            throw new InvalidStateException(Algorithm.decode(""));

        return engine.process(flush);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Returns the engine's result and clears the field. After this, process, flushPending and
     * copyPending have no engine to use.
     */
    public int end() {
        if (engine == null)
            throw new InvalidStateException(CryptoException.decode(""));

        int result = engine.end();
        engine = null;
        return result;
    }

    public int reinitialize(int mode) {
        setMode(mode);
        return runEngine(true);
    }

    /**
     * Construction fails with InvalidStateException unless the first engine initialize returns 0.
     */
    public StreamCodec3() {
        level = 0;
        flags = 15;

        int result = initialize();
        if (result != 0)
            throw new InvalidStateException(CryptoException.decode(""));
    }

    public long getChecksum() {
        return checksum;
    }

    public void setChecksum(long checksum) {
        this.checksum = checksum;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Unlike reinitialize, which always passes true, this lets the caller choose the
     * skipFooterCheck flag.
     */
    public int resetWithMode(int mode, boolean shouldFlush) {
        setMode(mode);
        return runEngine(shouldFlush);
    }

    public void flushPending() {
        if (engine == null)
            throw new InvalidStateException(Algorithm.decode(""));
        engine.reset();
    }

public void copyPending(){

        // Determine how much we can transfer
        int toCopy = engine.pendingCount > outRemaining
                ? outRemaining
                : engine.pendingCount;

        // This also covers a full output buffer, where outRemaining is 0.
        if (toCopy == 0)
            return;

        // Verify that buffers are long enough to safely write
        if (engine.pending.length <= engine.pendingOffset
            || outBuffer.length <= outPos
            || engine.pending.length < engine.pendingOffset + toCopy
            || outBuffer.length < outPos + toCopy) {

            throw new InvalidStateException(StringUtils2.format(CryptoException.decode(""),
                    TypeUtil.box(engine.pending.length),
                    TypeUtil.box(engine.pendingCount)));
        }

        // Copy from internal output buffer to user buffer
        System.arraycopy(engine.pending, engine.pendingOffset, outBuffer, outPos, toCopy);

        // Update positions and counters
        outPos += toCopy;
        engine.pendingOffset += toCopy;
        totalOut += toCopy;
        outRemaining -= toCopy;
        engine.pendingCount -= toCopy;

        // Reset internal pointer if output buffer is fully consumed
        if (engine.pendingCount == 0)
            engine.pendingOffset = 0;
    }

    /**
     * Copies at most len of the available bytes. With 10 available and len 4, it returns 4, leaves
     * 6 available and moves bufferPos forward by 4.
     */
    public int read(byte[] dst, int off, int len) {
        int length = available;
        //Do not over copy if the length is greater than available.
        if (length > len)
            length = len;
        if (length == 0) {
            return 0;
        }
        available -= length;
        // The checksum covers exactly the bytes about to be copied. It is masked to 32 bits before
        // and after the update.
        if (engine.isChecksumEnabled()) {
            long checksum = getChecksum();
            checksum = ChecksumUtil.update(checksum & 0xffffffffL, buffer, bufferPos, length) & 0xffffffffL;
            setChecksum(checksum);
        }

        System.arraycopy(buffer, bufferPos, dst, off, length);
        bufferPos += length;
        totalIn += length;
        return length;
    }
}

/*
 * Buffers input into a word-sized array, passes each full word to processWord and counts bytes;
 * finish pads with 0x80 and zeros to a word boundary, then calls processLength with the bit count
 * and processBlock.
 */
package com.spire.pdf.packages;

public abstract class BlockDigest {
    private static final int BLOCK_SIZE = 64;
    private long bitCount;
    private byte[] buffer;
    private int bufferOffset;

    public BlockDigest() {
        this.buffer = new byte[4];
        this.bufferOffset = 0;
    }

    public BlockDigest(BlockDigest encoder) {
        this.buffer = new byte[encoder.buffer.length];
        this.copyIn(encoder);
    }

    public abstract void processLength(long longBytes);

    public void reset() {
        this.bitCount = 0L;
        this.bufferOffset = 0;

        for (int i = 0; i < this.buffer.length; ++i) {
            this.buffer[i] = 0;
        }

    }

    public void update(byte in) {
        this.buffer[this.bufferOffset++] = in;
        if (this.bufferOffset == this.buffer.length) {
            this.processWord(this.buffer, 0);
            this.bufferOffset = 0;
        }

        ++this.bitCount;
    }

    public void finish() {
        // The length is captured before padding because the update calls below also raise
        // bitCount; for 5 bytes it is 40, and with the 4-byte buffer the pad puts 0x80 at offset 1
        // and zeros at offsets 2 and 3, which flushes the word.
        long bitLength = this.bitCount << 3;
        this.update((byte)-128);

        while(this.bufferOffset != 0) {
            this.update((byte)0);
        }

        this.processLength(bitLength);
        this.processBlock();
    }

    public abstract void processWord(byte[] src, int offset);

    public abstract void processBlock();

    public void update(byte[] in, int inOff, int len) {
        while(this.bufferOffset != 0 && len > 0) {
            this.update(in[inOff]);
            --len;
            ++inOff;
        }

        // Whole words go straight to processWord only once the partial word above is flushed; the
        // strict test sends a final exact word through the byte loop, which flushes it too.
        while(len > this.buffer.length) {
            this.processWord(in, inOff);
            inOff += this.buffer.length;
            len -= this.buffer.length;
            this.bitCount += (long)this.buffer.length;
        }

        while(len > 0) {
            this.update(in[inOff]);
            --len;
            ++inOff;
        }

    }

    public void copyIn(BlockDigest t) {
        System.arraycopy(t.buffer, 0, this.buffer, 0, t.buffer.length);
        this.bufferOffset = t.bufferOffset;
        this.bitCount = t.bitCount;
    }
}

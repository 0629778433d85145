package com.spire.pdf.packages;

/**
 * The Unique Block Iteration of Skein: it feeds a message of a given type, block by block, through
 * the Threefish engine of its owner into a chaining state. Each block is encrypted under the
 * owner's chaining state with a tweak of the bytes fed so far and the type and first/final flags,
 * and the result XOR the block becomes the given state (the owner's own, or a fresh one for each
 * output block). The last block (zero-padded) is kept until the
 * message is finished.
 */
public class StateHandler {
    private static final long FIRST = 1L << 62;
    private static final long FINAL = 1L << 63;

    private final PdfBlockCipher owner;
    private final byte[] buffer;
    private int buffered;
    private long position;
    private long type;
    private boolean first;

    public StateHandler(PdfBlockCipher owner, int blockSize) {
        this.owner = owner;
        this.buffer = new byte[blockSize];
    }

    /** Starts a new message of the given type. */
    public void setRound(int type) {
        this.type = (long) type << 56;
        this.position = 0;
        this.buffered = 0;
        this.first = true;
    }

    /** Feeds message bytes; full blocks are processed once more bytes follow them. */
    public void processBlock(byte[] input, int offset, int length, long[] chain) {
        int done = 0;
        while (length > done) {
            if (buffered == buffer.length) {
                process(chain, false);
                buffered = 0;
            }
            int take = Math.min(length - done, buffer.length - buffered);
            System.arraycopy(input, offset + done, buffer, buffered, take);
            buffered += take;
            done += take;
            position += take;
        }
    }

    /** Finishes the message: the last block, zero-padded, is processed with the final flag. */
    public void storeState(long[] chain) {
        for (int i = buffered; i < buffer.length; i++) {
            buffer[i] = 0;
        }
        process(chain, true);
    }

    /** Takes over the state of another iteration. */
    public void copyFrom(StateHandler other) {
        System.arraycopy(other.buffer, 0, buffer, 0, buffer.length);
        this.buffered = other.buffered;
        this.position = other.position;
        this.type = other.type;
        this.first = other.first;
    }

    private void process(long[] chain, boolean last) {
        int words = buffer.length / 8;
        long[] message = new long[words];
        for (int i = 0; i < words; i++) {
            long w = 0;
            for (int b = 7; b >= 0; b--) {
                w = (w << 8) | (buffer[i * 8 + b] & 0xFFL);
            }
            message[i] = w;
        }
        long tweak1 = type | (first ? FIRST : 0) | (last ? FINAL : 0);
        long[] out = owner.engine.encrypt(owner.workingState, position, tweak1, message);
        for (int i = 0; i < words; i++) {
            chain[i] = out[i] ^ message[i];
        }
        first = false;
    }
}

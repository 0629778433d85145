/*
 * Computes a 16-byte digest of streamed bytes using three rounds of sixteen steps over each
 * 64-byte block, with no key. update adds input to a 64-byte buffer, hashes each full block into
 * the four-word state, and adds to a 64-bit bit count. digest pads the message, appends the 8-byte
 * little-endian bit count, writes the state out little-endian and then calls reset, so the same
 * object can hash another message. Words are held in longs, and most steps mask with 0xFFFFFFFFL
 * so only the low 32 bits count; state entries may carry a 33rd bit between blocks, which is
 * masked off before use.
 */
package com.spire.pdf.packages;

/**
 * MD4 message digest.
 */
public class BlockDigest2 extends DigestBase {
    private static final int ROUND1_S1 = 3;
    private static final int ROUND1_S3 = 11;
    private static final int ROUND3_S3 = 11;
    private static final int ROUND1_S2 = 7;
    private static final int ROUND3_S4 = 15;
    private static final int ROUND1_S4 = 19;
    private static final int ROUND2_S1 = 3;
    private static final int ROUND2_S4 = 13;
    private static final int ROUND3_S1 = 3;
    private static final int ROUND2_S3 = 9;
    private static final int ROUND3_S2 = 9;
    private static final int ROUND2_S2 = 5;

    /**
     * Four chaining words, set by reset and added to after every block; only their low 32 bits are
     * written out.
     */
    private long[] state = new long[4];
    /**
     * Message length in bits as two 32-bit halves, low half first, so lengths past 2^32 bits carry
     * into index 1.
     */
    private long[] bitCount = new long[2];
    /**
     * Holds the partial block left over between update calls; its fill level is derived from
     * bitCount, not stored.
     */
    private byte[] buffer = new byte[64];
    private byte[] digest = new byte[16];
    /**
     * Scratch space for the sixteen decoded words of the block being processed.
     */
    private long[] words = new long[16];

    public BlockDigest2() {
        reset();
    }

    /**
     * Rotates the low 32 bits of value left by count. For example, 0x80000001 rotated by 3 gives
     * 0x00000008 | 0x4 = 0x0000000C.
     */
    private long rotateLeft(long value, byte count) {
        return (value & 0xFFFFFFFFL) << (count & 0xFF & 31) & 0xFFFFFFFFL
                | (value & 0xFFFFFFFFL) >> 32 - (count & 0xFF);
    }

    private long roundOneFunction(long x, long y, long z) {
        return x & 0xFFFFFFFFL ^ y & 0xFFFFFFFFL ^ z & 0xFFFFFFFFL;
    }

    private long roundTwoFunction(long x, long y, long z) {
        return x & 0xFFFFFFFFL & (y & 0xFFFFFFFFL) | x & 0xFFFFFFFFL & (z & 0xFFFFFFFFL)
                | y & 0xFFFFFFFFL & (z & 0xFFFFFFFFL);
    }

    private long conditionalFunction(long x, long y, long z) {
        return x & 0xFFFFFFFFL & (y & 0xFFFFFFFFL) | ~(x & 0xFFFFFFFFL) & (z & 0xFFFFFFFFL);
    }

    /**
     * Sets ref[0] to rotl(ref[0] + f(a,b,c) + x, s); the sum can exceed 32 bits, and rotateLeft
     * masks it first.
     */
    private void roundOneStep(long[] ref, long a, long b, long c, long x, byte s) {
        ref[0] = ref[0] & 0xFFFFFFFFL;
        ref[0] = (conditionalFunction(a, b, c) & 0xFFFFFFFFL) + (x & 0xFFFFFFFFL) + ref[0];
        ref[0] = rotateLeft(ref[0], s);
    }

    private void roundTwoStep(long[] ref, long a, long b, long c, long x, byte s) {
        ref[0] = ref[0] & 0xFFFFFFFFL;
        ref[0] = (roundTwoFunction(a, b, c) & 0xFFFFFFFFL) + (x & 0xFFFFFFFFL) + 1518500249L + ref[0];
        ref[0] = rotateLeft(ref[0], s);
    }

    private void roundThreeStep(long[] ref, long a, long b, long c, long x, byte s) {
        ref[0] = ref[0] & 0xFFFFFFFFL;
        ref[0] = (roundOneFunction(a, b, c) & 0xFFFFFFFFL) + (x & 0xFFFFFFFFL) + 1859775393L + ref[0];
        ref[0] = rotateLeft(ref[0], s);
    }

    /**
     * Writes each word as four little-endian bytes; output.length fixes the word count, so 8 bytes
     * take two words and 16 take four.
     */
    private void encodeWords(byte[] output, long[] input) {
        for (int i = 0, pos = 0; pos < output.length; ) {
            output[pos] = (byte) (input[i] & 0xFFFFFFFFL);
            output[pos + 1] = (byte) ((input[i] & 0xFFFFFFFFL) >> 8);
            output[pos + 2] = (byte) ((input[i] & 0xFFFFFFFFL) >> 16);
            output[pos + 3] = (byte) ((input[i] & 0xFFFFFFFFL) >> 24);
            i++;
            pos += 4;
        }
    }

    /**
     * Reads output.length little-endian words, 64 bytes for a 16-word array, from input at inPos.
     * The int result is sign-extended when the top byte is 0x80 or more, but the step functions
     * mask it back to 32 bits.
     */
    private void decodeWords(long[] output, byte[] input, int inPos) {
        int outPos = 0;
        for (int i = inPos, pos = 0; outPos < output.length; outPos++) {
            output[pos] = (input[i] & 0xFF)
                    | (input[i + 1] & 0xFF) << 8
                    | (input[i + 2] & 0xFF) << 16
                    | (input[i + 3] & 0xFF) << 24;
            pos++;
            i += 4;
        }
    }

    /**
     * Returns 0x80 followed by zeros. digest only asks for lengths from 1 to 64, so it never gets
     * the null branch.
     */
    private byte[] newPaddingArray(int length) {
        byte[] padding;
        if (length > 0) {
            padding = new byte[length];
            padding[0] = (byte) 128;
        } else {
            padding = null;
        }
        return padding;
    }

    /**
     * One-element arrays act as in/out references so each step updates one variable in place. The
     * roles rotate a, d, c, b, and each call reads the values just updated by earlier steps, so
     * the call order cannot change.
     */
    private void processBlock(long[] state, byte[] block, int inPos) {
        long[] a = { state[0] };
        long[] b = { state[1] };
        long[] c = { state[2] };
        long[] d = { state[3] };
        decodeWords(words, block, inPos);
        roundOneStep(a, b[0], c[0], d[0], words[0], (byte) 3);
        roundOneStep(d, a[0], b[0], c[0], words[1], (byte) 7);
        roundOneStep(c, d[0], a[0], b[0], words[2], (byte) 11);
        roundOneStep(b, c[0], d[0], a[0], words[3], (byte) 19);
        roundOneStep(a, b[0], c[0], d[0], words[4], (byte) 3);
        roundOneStep(d, a[0], b[0], c[0], words[5], (byte) 7);
        roundOneStep(c, d[0], a[0], b[0], words[6], (byte) 11);
        roundOneStep(b, c[0], d[0], a[0], words[7], (byte) 19);
        roundOneStep(a, b[0], c[0], d[0], words[8], (byte) 3);
        roundOneStep(d, a[0], b[0], c[0], words[9], (byte) 7);
        roundOneStep(c, d[0], a[0], b[0], words[10], (byte) 11);
        roundOneStep(b, c[0], d[0], a[0], words[11], (byte) 19);
        roundOneStep(a, b[0], c[0], d[0], words[12], (byte) 3);
        roundOneStep(d, a[0], b[0], c[0], words[13], (byte) 7);
        roundOneStep(c, d[0], a[0], b[0], words[14], (byte) 11);
        roundOneStep(b, c[0], d[0], a[0], words[15], (byte) 19);
        roundTwoStep(a, b[0], c[0], d[0], words[0], (byte) 3);
        roundTwoStep(d, a[0], b[0], c[0], words[4], (byte) 5);
        roundTwoStep(c, d[0], a[0], b[0], words[8], (byte) 9);
        roundTwoStep(b, c[0], d[0], a[0], words[12], (byte) 13);
        roundTwoStep(a, b[0], c[0], d[0], words[1], (byte) 3);
        roundTwoStep(d, a[0], b[0], c[0], words[5], (byte) 5);
        roundTwoStep(c, d[0], a[0], b[0], words[9], (byte) 9);
        roundTwoStep(b, c[0], d[0], a[0], words[13], (byte) 13);
        roundTwoStep(a, b[0], c[0], d[0], words[2], (byte) 3);
        roundTwoStep(d, a[0], b[0], c[0], words[6], (byte) 5);
        roundTwoStep(c, d[0], a[0], b[0], words[10], (byte) 9);
        roundTwoStep(b, c[0], d[0], a[0], words[14], (byte) 13);
        roundTwoStep(a, b[0], c[0], d[0], words[3], (byte) 3);
        roundTwoStep(d, a[0], b[0], c[0], words[7], (byte) 5);
        roundTwoStep(c, d[0], a[0], b[0], words[11], (byte) 9);
        roundTwoStep(b, c[0], d[0], a[0], words[15], (byte) 13);
        roundThreeStep(a, b[0], c[0], d[0], words[0], (byte) 3);
        roundThreeStep(d, a[0], b[0], c[0], words[8], (byte) 9);
        roundThreeStep(c, d[0], a[0], b[0], words[4], (byte) 11);
        roundThreeStep(b, c[0], d[0], a[0], words[12], (byte) 15);
        roundThreeStep(a, b[0], c[0], d[0], words[2], (byte) 3);
        roundThreeStep(d, a[0], b[0], c[0], words[10], (byte) 9);
        roundThreeStep(c, d[0], a[0], b[0], words[6], (byte) 11);
        roundThreeStep(b, c[0], d[0], a[0], words[14], (byte) 15);
        roundThreeStep(a, b[0], c[0], d[0], words[1], (byte) 3);
        roundThreeStep(d, a[0], b[0], c[0], words[9], (byte) 9);
        roundThreeStep(c, d[0], a[0], b[0], words[5], (byte) 11);
        roundThreeStep(b, c[0], d[0], a[0], words[13], (byte) 15);
        roundThreeStep(a, b[0], c[0], d[0], words[3], (byte) 3);
        roundThreeStep(d, a[0], b[0], c[0], words[11], (byte) 9);
        roundThreeStep(c, d[0], a[0], b[0], words[7], (byte) 11);
        roundThreeStep(b, c[0], d[0], a[0], words[15], (byte) 15);

        // Adds the block's result to the previous chaining value (Davies-Meyer style
        // feed-forward); the sum is masked when it is used.
        state[0] = (a[0] & 0xFFFFFFFFL) + (state[0] & 0xFFFFFFFFL);
        state[1] = (b[0] & 0xFFFFFFFFL) + (state[1] & 0xFFFFFFFFL);
        state[2] = (state[2] & 0xFFFFFFFFL) + (c[0] & 0xFFFFFFFFL);
        state[3] = (state[3] & 0xFFFFFFFFL) + (d[0] & 0xFFFFFFFFL);
    }

    @Override
    public void update(byte[] input, int inPos, int length) {
        int bufferIndex = 0;
        int inLen = 0;
        // Bytes already buffered, which is the byte count mod 64, taken from the low half of the
        // bit count.
        bufferIndex = (int) ((bitCount[0] & 0xFFFFFFFFL) >> 3 & 0x3FL);
        bitCount[0] = (bitCount[0] & 0xFFFFFFFFL) + ((length << 3) & 0xFFFFFFFFL);
        // Carry into the high half: the low half wrapped if it ended up smaller than the bits just
        // added.
        bitCount[1] += (bitCount[0] & 0xFFFFFFFFL) < (length << 3) ? 1 : 0;
        bitCount[1] = (bitCount[1] & 0xFFFFFFFFL) + ((length >> 29) & 0xFFFFFFFFL);
        inLen = 64 - bufferIndex;
        int i = 0;
        // Completes the buffered block first, then hashes whole blocks straight from input while
        // 64 or more bytes remain. For example, with 10 buffered bytes and length 200, 54 bytes
        // fill the buffer, blocks start at offsets 54 and 118, and the last 18 bytes are buffered.
        if (length >= inLen) {
            ArrayUtils6.copyArrayRange(
                    ArrayBase2.asVector(input),
                    inPos + i,
                    ArrayBase2.asVector(buffer),
                    bufferIndex,
                    inLen);
            processBlock(state, buffer, 0);
            i = inLen;
            for (inLen = i + 63; inLen < length; inLen = i + 63) {
                processBlock(state, input, i + inPos);
                i += 64;
            }
            bufferIndex = 0;
        }
        ArrayUtils6.copyArrayRange(
                ArrayBase2.asVector(input),
                inPos + i,
                ArrayBase2.asVector(buffer),
                bufferIndex,
                length - i);
    }

    @Override
    public byte[] digest() {
        byte[] b = new byte[8];
        // The length is captured before padding, because the padding updates change bitCount.
        encodeWords(b, bitCount);
        long index = (bitCount[0] & 0xFFFFFFFFL) >> 3 & 0x3FL;
        // Pads so that the byte count is 56 mod 64. Index 60 needs 60 bytes, since 120 - 60 = 60,
        // and the 8 length bytes then end the block exactly.
        int padLen = (int) ((index & 0xFFFFFFFFL) < 56L
                ? 56L - (index & 0xFFFFFFFFL)
                : 120L - (index & 0xFFFFFFFFL));
        update(newPaddingArray(padLen), 0, padLen);
        update(b, 0, 8);
        encodeWords(digest, state);
        reset();
        // The returned array is the digest field itself, so the next digest call overwrites it.
        return digest;
    }

    @Override
    public void reset() {
        bitCount[0] = 0L;
        bitCount[1] = 0L;
        state[0] = 0x67452301L;
        state[1] = 0xefcdab89L;
        state[2] = 0x98badcfeL;
        state[3] = 0x10325476L;
        // Clears the old buffered data and decoded words so nothing from a previous message
        // remains.
        ArrayUtils4.clearByteRange(buffer, 0, 64);
        ArrayUtils4.clearLongRange(words, 0, 16);
    }
}

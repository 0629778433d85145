/*
 * Computes a 512-bit digest one byte at a time. Each update stores a byte in a 64-byte buffer and
 * adds eight to a 256-bit bit count. A full buffer is read as eight big-endian longs, which
 * compress mixes into the running hash before the buffer is cleared. doFinal pads the last block,
 * places the bit count in its second half, writes the hash big-endian and resets, so an instance
 * can start a new message. The lookup tables and round constants are static and built once when
 * the class loads, and key, work, block and state are scratch used within one compress call.
 */
package com.spire.pdf.packages;

/**
 * The Whirlpool digest (ISO/IEC 10118-3): 512 bits, over 64-byte blocks. Each block goes through
 * a ten-round block cipher keyed with the hash so far (Miyaguchi-Preneel), whose rounds are built
 * from one S-box over GF(2^8) reduced by x^8 + x^4 + x^3 + x^2 + 1; the message is padded with a
 * 1 bit, zeros and its length in bits as a 256-bit number. A digest can be copied mid-stream.
 */
public class DigestEngine implements BlockCipher {
    private static final int BYTE_LENGTH = 64;
    private static final int DIGEST_LENGTH = 64;
    private static final int ROUNDS = 10;
    private static final int REDUCTION_POLYNOMIAL = 0x011d;

    private static final int[] SBOX = {
        0x18, 0x23, 0xc6, 0xe8, 0x87, 0xb8, 0x01, 0x4f, 0x36, 0xa6, 0xd2, 0xf5, 0x79, 0x6f, 0x91, 0x52,
        0x60, 0xbc, 0x9b, 0x8e, 0xa3, 0x0c, 0x7b, 0x35, 0x1d, 0xe0, 0xd7, 0xc2, 0x2e, 0x4b, 0xfe, 0x57,
        0x15, 0x77, 0x37, 0xe5, 0x9f, 0xf0, 0x4a, 0xda, 0x58, 0xc9, 0x29, 0x0a, 0xb1, 0xa0, 0x6b, 0x85,
        0xbd, 0x5d, 0x10, 0xf4, 0xcb, 0x3e, 0x05, 0x67, 0xe4, 0x27, 0x41, 0x8b, 0xa7, 0x7d, 0x95, 0xd8,
        0xfb, 0xee, 0x7c, 0x66, 0xdd, 0x17, 0x47, 0x9e, 0xca, 0x2d, 0xbf, 0x07, 0xad, 0x5a, 0x83, 0x33,
        0x63, 0x02, 0xaa, 0x71, 0xc8, 0x19, 0x49, 0xd9, 0xf2, 0xe3, 0x5b, 0x88, 0x9a, 0x26, 0x32, 0xb0,
        0xe9, 0x0f, 0xd5, 0x80, 0xbe, 0xcd, 0x34, 0x48, 0xff, 0x7a, 0x90, 0x5f, 0x20, 0x68, 0x1a, 0xae,
        0xb4, 0x54, 0x93, 0x22, 0x64, 0xf1, 0x73, 0x12, 0x40, 0x08, 0xc3, 0xec, 0xdb, 0xa1, 0x8d, 0x3d,
        0x97, 0x00, 0xcf, 0x2b, 0x76, 0x82, 0xd6, 0x1b, 0xb5, 0xaf, 0x6a, 0x50, 0x45, 0xf3, 0x30, 0xef,
        0x3f, 0x55, 0xa2, 0xea, 0x65, 0xba, 0x2f, 0xc0, 0xde, 0x1c, 0xfd, 0x4d, 0x92, 0x75, 0x06, 0x8a,
        0xb2, 0xe6, 0x0e, 0x1f, 0x62, 0xd4, 0xa8, 0x96, 0xf9, 0xc5, 0x25, 0x59, 0x84, 0x72, 0x39, 0x4c,
        0x5e, 0x78, 0x38, 0x8c, 0xd1, 0xa5, 0xe2, 0x61, 0xb3, 0x21, 0x9c, 0x1e, 0x43, 0xc7, 0xfc, 0x04,
        0x51, 0x99, 0x6d, 0x0d, 0xfa, 0xdf, 0x7e, 0x24, 0x3b, 0xab, 0xce, 0x11, 0x8f, 0x4e, 0xb7, 0xeb,
        0x3c, 0x81, 0x94, 0xf7, 0xb9, 0x13, 0x2c, 0xd3, 0xe7, 0x6e, 0xc4, 0x03, 0x56, 0x44, 0x7f, 0xa9,
        0x2a, 0xbb, 0xc1, 0x53, 0xdc, 0x0b, 0x9d, 0x6c, 0x31, 0x74, 0xf6, 0x46, 0xac, 0x89, 0x14, 0xe1,
        0x16, 0x3a, 0x69, 0x09, 0x70, 0xb6, 0xd0, 0xed, 0xcc, 0x42, 0x98, 0xa4, 0x28, 0x5c, 0xf8, 0x86
    };

    private static final long[] C0 = new long[256];
    private static final long[] C1 = new long[256];
    private static final long[] C2 = new long[256];
    private static final long[] C3 = new long[256];
    private static final long[] C4 = new long[256];
    private static final long[] C5 = new long[256];
    private static final long[] C6 = new long[256];
    private static final long[] C7 = new long[256];
    private static final long[] RC = new long[ROUNDS + 1];

    static {
        // Each entry packs the S-box output multiplied in GF(2^8) by the mixing coefficients 1, 1,
        // 4, 1, 8, 5, 2 and 9. v2, v4 and v8 come from repeated doubling, and v5 and v9 add v1
        // back. C1 to C7 are C0 rotated right by one to seven bytes, so one lookup per table does
        // substitution and mixing together.
        for (int i = 0; i < 256; i++) {
            int v1 = SBOX[i];
            int v2 = reduce(v1 << 1);
            int v4 = reduce(v2 << 1);
            int v5 = v4 ^ v1;
            int v8 = reduce(v4 << 1);
            int v9 = v8 ^ v1;
            C0[i] = pack(v1, v1, v4, v1, v8, v5, v2, v9);
            C1[i] = pack(v9, v1, v1, v4, v1, v8, v5, v2);
            C2[i] = pack(v2, v9, v1, v1, v4, v1, v8, v5);
            C3[i] = pack(v5, v2, v9, v1, v1, v4, v1, v8);
            C4[i] = pack(v8, v5, v2, v9, v1, v1, v4, v1);
            C5[i] = pack(v1, v8, v5, v2, v9, v1, v1, v4);
            C6[i] = pack(v4, v1, v8, v5, v2, v9, v1, v1);
            C7[i] = pack(v1, v4, v1, v8, v5, v2, v9, v1);
        }
        RC[0] = 0L;
        // Round constant r packs SBOX[8r-8] to SBOX[8r-1]. Each masked byte is the place where its
        // table holds v1, the plain S-box value, so round 1 takes SBOX[0..7].
        for (int r = 1; r <= ROUNDS; r++) {
            int i = 8 * (r - 1);
            RC[r] = (C0[i] & 0xff00000000000000L)
                    ^ (C1[i + 1] & 0x00ff000000000000L)
                    ^ (C2[i + 2] & 0x0000ff0000000000L)
                    ^ (C3[i + 3] & 0x000000ff00000000L)
                    ^ (C4[i + 4] & 0x00000000ff000000L)
                    ^ (C5[i + 5] & 0x0000000000ff0000L)
                    ^ (C6[i + 6] & 0x000000000000ff00L)
                    ^ (C7[i + 7] & 0x00000000000000ffL);
        }
    }

    /**
     * The arguments are bytes below 0x100, so XOR of the shifted values acts as OR, and b7 lands
     * in the top byte.
     */
    private static long pack(int b7, int b6, int b5, int b4, int b3, int b2, int b1, int b0) {
        return ((long) b7 << 56) ^ ((long) b6 << 48) ^ ((long) b5 << 40) ^ ((long) b4 << 32)
                ^ ((long) b3 << 24) ^ ((long) b2 << 16) ^ ((long) b1 << 8) ^ b0;
    }

    /**
     * Takes a doubled byte, at most 0x1fe, and clears bit 8 by XOR with the polynomial. For
     * example, 0x80 doubled is 0x100, which reduces to 0x1d.
     */
    private static int reduce(int value) {
        return value >= 0x100 ? value ^ REDUCTION_POLYNOMIAL : value;
    }

    private final byte[] buffer = new byte[BYTE_LENGTH];
    private int bufferPos;
    /** The message length in bits, a 256-bit number, one byte a place, most significant first. */
    private final short[] bitCount = new short[32];
    private final long[] hash = new long[8];
    private final long[] key = new long[8];
    private final long[] work = new long[8];
    private final long[] block = new long[8];
    private final long[] state = new long[8];

    public DigestEngine() {
    }

    /** A digest in the state the given one is in. */
    public DigestEngine(DigestEngine original) {
        // Every array belongs to this instance, so the values are copied and the two digests then
        // advance independently.
        System.arraycopy(original.buffer, 0, buffer, 0, buffer.length);
        bufferPos = original.bufferPos;
        System.arraycopy(original.bitCount, 0, bitCount, 0, bitCount.length);
        System.arraycopy(original.hash, 0, hash, 0, hash.length);
        System.arraycopy(original.key, 0, key, 0, key.length);
        System.arraycopy(original.work, 0, work, 0, work.length);
        System.arraycopy(original.block, 0, block, 0, block.length);
        System.arraycopy(original.state, 0, state, 0, state.length);
    }

    @Override
    public String getAlgorithmName() {
        return "Whirlpool";
    }

    @Override
    public int getDigestSize() {
        return DIGEST_LENGTH;
    }

    @Override
    public int getByteLength() {
        return BYTE_LENGTH;
    }

    @Override
    public void update(byte input) {
        buffer[bufferPos++] = input;
        if (bufferPos == buffer.length) {
            processFilledBuffer();
        }
        countByte();
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        while (length > 0) {
            update(input[offset]);
            offset++;
            length--;
        }
    }

    @Override
    public int doFinal(byte[] output, int offset) {
        // The count is copied before padding because the zero bytes below go through update, which
        // keeps counting.
        byte[] bitLength = new byte[32];
        for (int i = 0; i < bitLength.length; i++) {
            bitLength[i] = (byte) bitCount[i];
        }
        // The buffer is zero beyond the bytes written, since it is cleared after every block and
        // on reset, so OR only sets the leading 1 bit.
        buffer[bufferPos++] |= 0x80;
        if (bufferPos == buffer.length) {
            processFilledBuffer();
        }
        // The length needs bytes 32 to 63. If the marker left more than 32 bytes used, the rest of
        // the block is zero-filled and processed (update does this at 64), and padding continues
        // in a fresh block.
        if (bufferPos > 32) {
            while (bufferPos != 0) {
                update((byte) 0);
            }
        }
        // Stops with bufferPos at 33, and bytes 32 onward are then overwritten by the length, so a
        // marker at index 31 still fits in this block.
        while (bufferPos <= 32) {
            update((byte) 0);
        }
        System.arraycopy(bitLength, 0, buffer, 32, bitLength.length);
        processFilledBuffer();
        for (int i = 0; i < 8; i++) {
            long value = hash[i];
            for (int j = 0; j < 8; j++) {
                // Each long is written most significant byte first.
                output[offset + i * 8 + j] = (byte) (value >>> (56 - 8 * j));
            }
        }
        // Resetting zeroes the hash, which is the starting value for the next message.
        reset();
        return DIGEST_LENGTH;
    }

    @Override
    public void reset() {
        bufferPos = 0;
        java.util.Arrays.fill(bitCount, (short) 0);
        java.util.Arrays.fill(buffer, (byte) 0);
        java.util.Arrays.fill(hash, 0);
        java.util.Arrays.fill(key, 0);
        java.util.Arrays.fill(work, 0);
        java.util.Arrays.fill(block, 0);
        java.util.Arrays.fill(state, 0);
    }

    /** Adds the eight bits of one byte to the bit count. */
    private void countByte() {
        int carry = 8;
        // Ripples the carry up from the least significant byte. For example, a last byte of 0xf8
        // plus 8 is 0x100, which leaves 0 and carries 1 into the byte before. The loop stops as
        // soon as no carry is left.
        for (int i = bitCount.length - 1; i >= 0 && carry != 0; i--) {
            int sum = (bitCount[i] & 0xff) + carry;
            carry = sum >>> 8;
            bitCount[i] = (short) (sum & 0xff);
        }
    }

    private void processFilledBuffer() {
        for (int i = 0; i < state.length; i++) {
            long value = 0;
            for (int j = 0; j < 8; j++) {
                // Big-endian: buffer byte 8i becomes the top byte of block word i.
                value = value << 8 | (buffer[i * 8 + j] & 0xffL);
            }
            block[i] = value;
        }
        compress();
        bufferPos = 0;
        // doFinal's OR and zero padding rely on this cleared buffer.
        java.util.Arrays.fill(buffer, (byte) 0);
    }

    /** One application of the cipher keyed by the hash to the block, fed forward into the hash. */
    private void compress() {
        for (int i = 0; i < 8; i++) {
            // The chaining value is the first round key, and the block is whitened with it.
            key[i] = hash[i];
            state[i] = block[i] ^ key[i];
        }
        for (int round = 1; round <= ROUNDS; round++) {
            for (int i = 0; i < 8; i++) {
                // Key schedule: for output word i, the kth byte from the top comes from the key
                // word k places back (mod 8), and the tables apply the S-box and the mixing at
                // once.
                work[i] = C0[(int) (key[i & 7] >>> 56) & 0xff]
                        ^ C1[(int) (key[(i - 1) & 7] >>> 48) & 0xff]
                        ^ C2[(int) (key[(i - 2) & 7] >>> 40) & 0xff]
                        ^ C3[(int) (key[(i - 3) & 7] >>> 32) & 0xff]
                        ^ C4[(int) (key[(i - 4) & 7] >>> 24) & 0xff]
                        ^ C5[(int) (key[(i - 5) & 7] >>> 16) & 0xff]
                        ^ C6[(int) (key[(i - 6) & 7] >>> 8) & 0xff]
                        ^ C7[(int) key[(i - 7) & 7] & 0xff];
            }
            System.arraycopy(work, 0, key, 0, key.length);
            // Only the first word takes the round constant.
            key[0] ^= RC[round];
            for (int i = 0; i < 8; i++) {
                // The state goes through the same round function, with the new round key added.
                work[i] = key[i]
                        ^ C0[(int) (state[i & 7] >>> 56) & 0xff]
                        ^ C1[(int) (state[(i - 1) & 7] >>> 48) & 0xff]
                        ^ C2[(int) (state[(i - 2) & 7] >>> 40) & 0xff]
                        ^ C3[(int) (state[(i - 3) & 7] >>> 32) & 0xff]
                        ^ C4[(int) (state[(i - 4) & 7] >>> 24) & 0xff]
                        ^ C5[(int) (state[(i - 5) & 7] >>> 16) & 0xff]
                        ^ C6[(int) (state[(i - 6) & 7] >>> 8) & 0xff]
                        ^ C7[(int) state[(i - 7) & 7] & 0xff];
            }
            System.arraycopy(work, 0, state, 0, state.length);
        }
        for (int i = 0; i < 8; i++) {
            // The feed-forward adds both the cipher output and the block, but not the key.
            hash[i] ^= state[i] ^ block[i];
        }
    }
}

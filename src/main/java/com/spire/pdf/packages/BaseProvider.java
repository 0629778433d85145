/*
 * Encrypts or decrypts 8-byte blocks with a 10-byte key. init stores a private copy of the key and
 * the direction. processBlock then splits each block into four big-endian 16-bit words, runs them
 * through the 32 steps forward or backward, and writes them back in the same byte order. Only the
 * key and the direction persist between calls, so each block is processed independently of the
 * others, and init must come before any processBlock.
 */
package com.spire.pdf.packages;

/**
 * The SKIPJACK block cipher (8-byte blocks, 80-bit keys): 32 rounds of the stepping rules A and
 * B over four 16-bit words, each turning a word through the keyed permutation G built on the
 * F table, as the declassified specification gives them.
 */
public class BaseProvider implements BlockCipher2 {
    private static final int BLOCK_SIZE = 8;

    /** The F table, a fixed byte substitution. */
    private static final int[] F = {
            0xa3, 0xd7, 0x09, 0x83, 0xf8, 0x48, 0xf6, 0xf4, 0xb3, 0x21, 0x15, 0x78, 0x99, 0xb1, 0xaf, 0xf9,
            0xe7, 0x2d, 0x4d, 0x8a, 0xce, 0x4c, 0xca, 0x2e, 0x52, 0x95, 0xd9, 0x1e, 0x4e, 0x38, 0x44, 0x28,
            0x0a, 0xdf, 0x02, 0xa0, 0x17, 0xf1, 0x60, 0x68, 0x12, 0xb7, 0x7a, 0xc3, 0xe9, 0xfa, 0x3d, 0x53,
            0x96, 0x84, 0x6b, 0xba, 0xf2, 0x63, 0x9a, 0x19, 0x7c, 0xae, 0xe5, 0xf5, 0xf7, 0x16, 0x6a, 0xa2,
            0x39, 0xb6, 0x7b, 0x0f, 0xc1, 0x93, 0x81, 0x1b, 0xee, 0xb4, 0x1a, 0xea, 0xd0, 0x91, 0x2f, 0xb8,
            0x55, 0xb9, 0xda, 0x85, 0x3f, 0x41, 0xbf, 0xe0, 0x5a, 0x58, 0x80, 0x5f, 0x66, 0x0b, 0xd8, 0x90,
            0x35, 0xd5, 0xc0, 0xa7, 0x33, 0x06, 0x65, 0x69, 0x45, 0x00, 0x94, 0x56, 0x6d, 0x98, 0x9b, 0x76,
            0x97, 0xfc, 0xb2, 0xc2, 0xb0, 0xfe, 0xdb, 0x20, 0xe1, 0xeb, 0xd6, 0xe4, 0xdd, 0x47, 0x4a, 0x1d,
            0x42, 0xed, 0x9e, 0x6e, 0x49, 0x3c, 0xcd, 0x43, 0x27, 0xd2, 0x07, 0xd4, 0xde, 0xc7, 0x67, 0x18,
            0x89, 0xcb, 0x30, 0x1f, 0x8d, 0xc6, 0x8f, 0xaa, 0xc8, 0x74, 0xdc, 0xc9, 0x5d, 0x5c, 0x31, 0xa4,
            0x70, 0x88, 0x61, 0x2c, 0x9f, 0x0d, 0x2b, 0x87, 0x50, 0x82, 0x54, 0x64, 0x26, 0x7d, 0x03, 0x40,
            0x34, 0x4b, 0x1c, 0x73, 0xd1, 0xc4, 0xfd, 0x3b, 0xcc, 0xfb, 0x7f, 0xab, 0xe6, 0x3e, 0x5b, 0xa5,
            0xad, 0x04, 0x23, 0x9c, 0x14, 0x51, 0x22, 0xf0, 0x29, 0x79, 0x71, 0x7e, 0xff, 0x8c, 0x0e, 0xe2,
            0x0c, 0xef, 0xbc, 0x72, 0x75, 0x6f, 0x37, 0xa1, 0xec, 0xd3, 0x8e, 0x62, 0x8b, 0x86, 0x10, 0xe8,
            0x08, 0x77, 0x11, 0xbe, 0x92, 0x4f, 0x24, 0xc5, 0x32, 0x36, 0x9d, 0xcf, 0xf3, 0xa6, 0xbb, 0xac,
            0x5e, 0x6c, 0xa9, 0x13, 0x57, 0x25, 0xb5, 0xe3, 0xbd, 0xa8, 0x3a, 0x01, 0x05, 0x59, 0x2a, 0x46
    };

    private byte[] key;
    /**
     * Set by init, it sends every later block to encrypt or decrypt until init is called again.
     */
    private boolean forEncryption;

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) throws IllegalArgumentException {
        if (!(params instanceof KeyParameter)) {
            throw new IllegalArgumentException("invalid parameter passed to SKIPJACK init - "
                    + (params == null ? "null" : params.getClass().getName()));
        }
        byte[] keyBytes = ((KeyParameter) params).getKey();
        // Only the first 10 bytes are used, so a longer key is cut to them and two keys that
        // differ only after byte 10 give the same cipher; a shorter key is refused.
        if (keyBytes.length < 10) {
            throw new IllegalArgumentException("SKIPJACK key must be 80 bits");
        }
        // The key goes into a fresh array, so later changes to the caller's array leave this
        // cipher's key unchanged.
        this.key = new byte[10];
        System.arraycopy(keyBytes, 0, this.key, 0, 10);
        this.forEncryption = forEncryption;
    }

    @Override
    public String getAlgorithmName() {
        return "SKIPJACK";
    }

    @Override
    public int getBlockSize() {
        return BLOCK_SIZE;
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
        // The key stays null until init succeeds, so a block cannot be processed before init.
        if (this.key == null) {
            throw new IllegalStateException("SKIPJACK engine not initialised");
        }
        if (inOff + BLOCK_SIZE > in.length) {
            throw new DataLengthException("input buffer too short");
        }
        if (outOff + BLOCK_SIZE > out.length) {
            throw new DataLengthException("output buffer too short");
        }
        int[] w = new int[4];
        for (int i = 0; i < 4; i++) {
            // Bytes 2i and 2i+1 form word i with the first byte high: bytes 0x12 and 0x34 give
            // 0x1234.
            w[i] = ((in[inOff + 2 * i] & 0xFF) << 8) | (in[inOff + 2 * i + 1] & 0xFF);
        }
        if (this.forEncryption) {
            encrypt(w);
        } else {
            decrypt(w);
        }
        for (int i = 0; i < 4; i++) {
            out[outOff + 2 * i] = (byte) (w[i] >> 8);
            out[outOff + 2 * i + 1] = (byte) w[i];
        }
        return BLOCK_SIZE;
    }

    /**
     * There is nothing to clear, because no state is kept between blocks and the key and direction
     * stay as init left them.
     */
    @Override
    public void reset() {
    }

    /**
     * The key bytes are used cyclically: step k reads bytes 4k to 4k+3 modulo 10, so step 0 uses
     * bytes 0 to 3 and step 2 uses bytes 8, 9, 0 and 1.
     */
    private int cv(int index) {
        return this.key[index % 10] & 0xFF;
    }

    /** The permutation G of step k. */
    private int g(int k, int word) {
        int g1 = (word >> 8) & 0xFF;
        int g2 = word & 0xFF;
        // Each of the four rounds XORs one key byte in before the table lookup, then XORs the
        // result into the byte from two places back.
        int g3 = F[g2 ^ cv(4 * k)] ^ g1;
        int g4 = F[g3 ^ cv(4 * k + 1)] ^ g2;
        int g5 = F[g4 ^ cv(4 * k + 2)] ^ g3;
        int g6 = F[g5 ^ cv(4 * k + 3)] ^ g4;
        return (g5 << 8) | g6;
    }

    /** The inverse of the permutation G of step k. */
    private int gInverse(int k, int word) {
        int g5 = (word >> 8) & 0xFF;
        int g6 = word & 0xFF;
        // The rounds run backwards from g5 and g6. Since g6 = F[g5 ^ cv] ^ g4, the same lookup
        // XORed with g6 gives back g4, and likewise for the earlier bytes.
        int g4 = F[g5 ^ cv(4 * k + 3)] ^ g6;
        int g3 = F[g4 ^ cv(4 * k + 2)] ^ g5;
        int g2 = F[g3 ^ cv(4 * k + 1)] ^ g4;
        int g1 = F[g2 ^ cv(4 * k)] ^ g3;
        return (g1 << 8) | g2;
    }

    /** Rules A for steps 1-8 and 17-24, rules B for steps 9-16 and 25-32. */
    private void encrypt(int[] w) {
        for (int k = 0; k < 32; k++) {
            // The counter is the 1-based step number that gets XORed in: 1 when k is 0 and 32 when
            // k is 31.
            int counter = k + 1;
            int gw1 = g(k, w[0]);
            // k / 8 gives the group of eight steps. Groups 0 and 2 use rule A, and groups 1 and 3
            // use rule B.
            if ((k / 8) % 2 == 0) {
                int w4 = w[3];
                w[3] = w[2];
                w[2] = w[1];
                w[1] = gw1;
                w[0] = gw1 ^ w4 ^ counter;
            } else {
                int w1 = w[0];
                int w4 = w[3];
                w[3] = w[2];
                w[2] = w1 ^ w[1] ^ counter;
                w[1] = gw1;
                w[0] = w4;
            }
        }
    }

    /** The steps undone in reverse order. */
    private void decrypt(int[] w) {
        for (int k = 31; k >= 0; k--) {
            int counter = k + 1;
            // Both rules put G of the old first word into w[1], so undoing G on it recovers the
            // first word as it was before step k.
            int w1 = gInverse(k, w[1]);
            if ((k / 8) % 2 == 0) {
                // Rule A set w[0] to G ^ w4 ^ counter, so XORing with G (still in w[1]) and the
                // counter gives back the old fourth word.
                int w4 = w[0] ^ w[1] ^ counter;
                w[0] = w1;
                w[1] = w[2];
                w[2] = w[3];
                w[3] = w4;
            } else {
                // Rule B set w[2] to w1 ^ w2 ^ counter, so the old second word comes back from
                // w[2], the recovered first word and the counter.
                int w2 = w1 ^ w[2] ^ counter;
                int w4 = w[0];
                w[0] = w1;
                w[1] = w2;
                w[2] = w[3];
                w[3] = w4;
            }
        }
    }
}

/*
 * Enciphers or deciphers one 16-byte block with Serpent. init builds the 132 subkey words once
 * with makeSubkeys. For each round, processBlock mixes in four subkey words with mixKey,
 * substitutes with that round's S-box and applies the linear transform; decryption runs the same
 * steps in reverse with the inverse S-boxes. substitute serves both the rounds and the key
 * schedule.
 */
package com.spire.pdf.packages;

/**
 * The Serpent block cipher: 128-bit blocks read as four little-endian 32-bit words, keys of up to
 * 256 bits (a shorter key padded with a one bit and then zeros), 32 rounds of key mixing, one of
 * the eight 4-bit S-boxes applied across the four words bit by bit (bitslice mode) and the linear
 * transformation, the last round mixing in a 33rd subkey instead. The subkeys come from the
 * prekeys w(i) = (w(i-8) ^ w(i-5) ^ w(i-3) ^ w(i-1) ^ phi ^ i) <<< 11 put through the S-boxes.
 */
public class KeyedBlockEngine5 implements BlockCipher2 {
    private static final int BLOCK_SIZE = 16;
    private static final int ROUNDS = 32;
    /**
     * XORed into every prekey step, along with that step's index.
     */
    private static final int PHI = 0x9E3779B9;

    private static final int[][] SBOX = {
            {3, 8, 15, 1, 10, 6, 5, 11, 14, 13, 4, 2, 7, 0, 9, 12},
            {15, 12, 2, 7, 9, 0, 5, 10, 1, 11, 14, 8, 6, 13, 3, 4},
            {8, 6, 7, 9, 3, 12, 10, 15, 13, 1, 14, 4, 0, 11, 5, 2},
            {0, 15, 11, 8, 12, 9, 6, 3, 13, 1, 2, 4, 10, 7, 5, 14},
            {1, 15, 8, 3, 12, 0, 11, 6, 2, 5, 4, 10, 9, 14, 7, 13},
            {15, 5, 2, 11, 4, 10, 9, 12, 0, 3, 14, 8, 13, 6, 7, 1},
            {7, 2, 12, 5, 8, 4, 6, 11, 14, 9, 1, 15, 13, 3, 10, 0},
            {1, 13, 15, 0, 14, 8, 2, 11, 7, 4, 12, 10, 9, 3, 5, 6}};
    private static final int[][] INVERSE_SBOX = new int[8][16];

    static {
        // Inverts each row: if SBOX[s] maps x to y, INVERSE_SBOX[s] maps y back to x.
        for (int s = 0; s < 8; s++) {
            for (int x = 0; x < 16; x++) {
                INVERSE_SBOX[s][SBOX[s][x]] = x;
            }
        }
    }

    /**
     * Four words per round plus the final 33rd set, 4 * 33 = 132; null until init.
     */
    private int[] subkeys;
    private boolean forEncryption;

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) throws IllegalArgumentException {
        if (!(params instanceof KeyParameter)) {
            throw new IllegalArgumentException("invalid parameter passed to Serpent init - "
                    + (params == null ? "null" : params.getClass().getName()));
        }
        byte[] key = ((KeyParameter) params).getKey();
        // Any length up to 32 bytes is accepted, short or empty ones included, and makeSubkeys
        // pads them.
        if (key.length > 32) {
            throw new IllegalArgumentException("key must be no more than 256 bits");
        }
        this.forEncryption = forEncryption;
        this.subkeys = makeSubkeys(key);
    }

    @Override
    public String getAlgorithmName() {
        return "Serpent";
    }

    @Override
    public int getBlockSize() {
        return BLOCK_SIZE;
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
        if (subkeys == null) {
            throw new IllegalStateException("Serpent not initialised");
        }
        if (inOff + BLOCK_SIZE > in.length) {
            throw new DataLengthException("input buffer too short");
        }
        if (outOff + BLOCK_SIZE > out.length) {
            throw new DataLengthException("output buffer too short");
        }
        int[] x = new int[4];
        for (int i = 0; i < 4; i++) {
            x[i] = wordAt(in, inOff + 4 * i);
        }
        if (forEncryption) {
            for (int r = 0; r < ROUNDS; r++) {
                mixKey(x, r);
                // Round r uses S-box r mod 8, so the eight boxes cycle four times over the 32
                // rounds.
                substitute(SBOX[r % 8], x);
                // The last round has no linear transform; the 33rd subkey set takes its place.
                if (r < ROUNDS - 1) {
                    linearTransform(x);
                } else {
                    mixKey(x, ROUNDS);
                }
            }
        } else {
            // Decryption removes the 33rd subkey set first and skips the inverse transform on
            // round 31, mirroring the last round of encryption.
            mixKey(x, ROUNDS);
            for (int r = ROUNDS - 1; r >= 0; r--) {
                if (r < ROUNDS - 1) {
                    inverseLinearTransform(x);
                }
                substitute(INVERSE_SBOX[r % 8], x);
                mixKey(x, r);
            }
        }
        for (int i = 0; i < 4; i++) {
            putWord(x[i], out, outOff + 4 * i);
        }
        return BLOCK_SIZE;
    }

    /** Each block is enciphered on its own, so there is nothing to reset. */
    @Override
    public void reset() {
    }

    private static int[] makeSubkeys(byte[] key) {
        // 8 prekey slots for the key plus 132 for the subkeys, 140 words in all.
        int[] w = new int[8 + 4 * (ROUNDS + 1)];
        for (int i = 0; i < key.length; i++) {
            w[i / 4] |= (key[i] & 0xff) << (8 * (i % 4));
        }
        // Sets the bit just after the last key byte: a 16-byte key gets 1 in w[4], and a 17-byte
        // key gets 1 << 8 in w[4].
        if (key.length < 32) {
            w[key.length / 4] |= 1 << (8 * (key.length % 4));
        }
        for (int i = 8; i < w.length; i++) {
            // The index i - 8 makes the first generated word use 0, so the count in the formula
            // starts at 0 while the array keeps the key words before it.
            w[i] = Integer.rotateLeft(w[i - 8] ^ w[i - 5] ^ w[i - 3] ^ w[i - 1] ^ PHI ^ (i - 8), 11);
        }
        int[] k = new int[4 * (ROUNDS + 1)];
        int[] x = new int[4];
        for (int i = 0; i <= ROUNDS; i++) {
            System.arraycopy(w, 8 + 4 * i, x, 0, 4);
            // Subkey set i uses S-box (3 - i) mod 8, kept non-negative: i = 0 gives 3, i = 3 gives
            // 0, and i = 4 gives (-1 + 8) % 8 = 7.
            substitute(SBOX[((3 - i) % 8 + 8) % 8], x);
            System.arraycopy(x, 0, k, 4 * i, 4);
        }
        return k;
    }

    private void mixKey(int[] x, int round) {
        for (int i = 0; i < 4; i++) {
            x[i] ^= subkeys[4 * round + i];
        }
    }

    /** Applies the S-box to each bit position: bit j of the four words is one 4-bit input. */
    private static void substitute(int[] box, int[] x) {
        int y0 = 0;
        int y1 = 0;
        int y2 = 0;
        int y3 = 0;
        for (int j = 0; j < 32; j++) {
            // Bit j of x[0] is the low bit of the 4-bit input and bit j of x[3] the high one; the
            // output bits go back to the same bit positions.
            int v = box[((x[0] >>> j) & 1) | ((x[1] >>> j) & 1) << 1 | ((x[2] >>> j) & 1) << 2 | ((x[3] >>> j) & 1) << 3];
            y0 |= (v & 1) << j;
            y1 |= ((v >>> 1) & 1) << j;
            y2 |= ((v >>> 2) & 1) << j;
            y3 |= ((v >>> 3) & 1) << j;
        }
        x[0] = y0;
        x[1] = y1;
        x[2] = y2;
        x[3] = y3;
    }

    private static void linearTransform(int[] x) {
        x[0] = Integer.rotateLeft(x[0], 13);
        x[2] = Integer.rotateLeft(x[2], 3);
        x[1] = x[1] ^ x[0] ^ x[2];
        // These are plain shifts, not rotations; the inverse undoes these XORs by applying them
        // again in reverse order.
        x[3] = x[3] ^ x[2] ^ (x[0] << 3);
        x[1] = Integer.rotateLeft(x[1], 1);
        x[3] = Integer.rotateLeft(x[3], 7);
        x[0] = x[0] ^ x[1] ^ x[3];
        x[2] = x[2] ^ x[3] ^ (x[1] << 7);
        x[0] = Integer.rotateLeft(x[0], 5);
        x[2] = Integer.rotateLeft(x[2], 22);
    }

    /**
     * Undoes each step of linearTransform in reverse order, with its rotations turned into right
     * rotations.
     */
    private static void inverseLinearTransform(int[] x) {
        x[2] = Integer.rotateRight(x[2], 22);
        x[0] = Integer.rotateRight(x[0], 5);
        x[2] = x[2] ^ x[3] ^ (x[1] << 7);
        x[0] = x[0] ^ x[1] ^ x[3];
        x[3] = Integer.rotateRight(x[3], 7);
        x[1] = Integer.rotateRight(x[1], 1);
        x[3] = x[3] ^ x[2] ^ (x[0] << 3);
        x[1] = x[1] ^ x[0] ^ x[2];
        x[2] = Integer.rotateRight(x[2], 3);
        x[0] = Integer.rotateRight(x[0], 13);
    }

    private static int wordAt(byte[] src, int off) {
        return (src[off] & 0xff) | ((src[off + 1] & 0xff) << 8) | ((src[off + 2] & 0xff) << 16) | ((src[off + 3] & 0xff) << 24);
    }

    private static void putWord(int word, byte[] dst, int off) {
        dst[off] = (byte) word;
        dst[off + 1] = (byte) (word >> 8);
        dst[off + 2] = (byte) (word >> 16);
        dst[off + 3] = (byte) (word >> 24);
    }
}

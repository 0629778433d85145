/*
 * Encrypts and decrypts Threefish blocks of 4, 8 or 16 64-bit words. The constructor picks the
 * round count, rotation table and permutation for the size and derives the inverse permutation;
 * init only stores the key words and direction. processBlock turns bytes into little-endian words,
 * runs encrypt or decrypt with a zero tweak and writes the words back. encrypt and decrypt also
 * take any key words and tweak directly, and decrypt undoes the steps of encrypt in reverse order.
 */
package com.spire.pdf.packages;

/**
 * The Threefish block cipher (the Skein specification, version 1.3, section 3.3) with blocks
 * and keys of 256, 512 or 1024 bits: 72 rounds (80 for 1024 bits) of MIX and word permutation,
 * with a subkey from the key and the tweak added every four rounds. As a block cipher its tweak
 * is zero; Skein drives it with the tweak of each of its blocks.
 */
public class SizedBufferEngine implements BlockCipher2 {
    /**
     * The value that the extra key word starts from before every key word is XORed into it.
     */
    private static final long KEY_SCHEDULE_PARITY = 0x1BD11BDAA9FC1A22L;

    /**
     * Rotation amounts for each MIX pair, indexed by round number mod 8 and then by pair.
     */
    private static final int[][] ROTATIONS_4 = {
            {14, 16}, {52, 57}, {23, 40}, {5, 37}, {25, 33}, {46, 12}, {58, 22}, {32, 32}};
    private static final int[][] ROTATIONS_8 = {
            {46, 36, 19, 37}, {33, 27, 14, 42}, {17, 49, 36, 39}, {44, 9, 54, 56},
            {39, 30, 34, 24}, {13, 50, 10, 17}, {25, 29, 39, 43}, {8, 35, 56, 22}};
    private static final int[][] ROTATIONS_16 = {
            {24, 13, 8, 47, 8, 17, 22, 37}, {38, 19, 10, 55, 49, 18, 23, 52},
            {33, 4, 51, 13, 34, 41, 59, 17}, {5, 20, 48, 41, 47, 28, 16, 25},
            {41, 9, 37, 31, 12, 47, 44, 30}, {16, 34, 56, 51, 4, 53, 42, 41},
            {31, 44, 47, 46, 19, 42, 44, 25}, {9, 48, 35, 52, 23, 31, 37, 20}};
    /**
     * Word permutation applied after each round's MIX step: new word i is old word permutation[i].
     */
    private static final int[] PERMUTATION_4 = {0, 3, 2, 1};
    private static final int[] PERMUTATION_8 = {2, 1, 4, 7, 6, 5, 0, 3};
    private static final int[] PERMUTATION_16 = {0, 9, 2, 13, 6, 11, 4, 15, 10, 7, 12, 3, 14, 5, 8, 1};

    private final int blockBits;
    private final int words;
    private final int rounds;
    private final int[][] rotations;
    private final int[] permutation;
    private final int[] inversePermutation;

    private long[] key;
    private boolean forEncryption;

    public SizedBufferEngine(int blockBits) {
        if (blockBits != 256 && blockBits != 512 && blockBits != 1024) {
            throw new IllegalArgumentException("Threefish blocks are 256, 512 or 1024 bits: " + blockBits);
        }
        this.blockBits = blockBits;
        this.words = blockBits / 64;
        // Sixteen words (1024 bits) take 80 rounds, the other sizes 72.
        this.rounds = words == 16 ? 80 : 72;
        this.rotations = words == 4 ? ROTATIONS_4 : (words == 8 ? ROTATIONS_8 : ROTATIONS_16);
        this.permutation = words == 4 ? PERMUTATION_4 : (words == 8 ? PERMUTATION_8 : PERMUTATION_16);
        this.inversePermutation = new int[words];
        // Inverse mapping, e.g. for 8 words permutation[0] = 2 gives inversePermutation[2] = 0.
        for (int i = 0; i < words; i++) {
            inversePermutation[permutation[i]] = i;
        }
    }

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) {
        if (!(params instanceof KeyParameter)) {
            throw new IllegalArgumentException("Threefish needs a key parameter");
        }
        byte[] bytes = ((KeyParameter) params).getKey();
        if (bytes.length != words * 8) {
            throw new IllegalArgumentException("Threefish-" + blockBits + " needs a key of " + words * 8 + " bytes");
        }
        this.key = toWords(bytes, 0, words);
        this.forEncryption = forEncryption;
    }

    @Override
    public String getAlgorithmName() {
        return "Threefish-" + blockBits;
    }

    @Override
    public int getBlockSize() {
        return words * 8;
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
        if (key == null) {
            throw new IllegalStateException("Threefish is not initialised");
        }
        if (inOff + words * 8 > in.length) {
            throw new DataLengthException("input buffer too short");
        }
        if (outOff + words * 8 > out.length) {
            throw new DataLengthException("output buffer too short");
        }
        long[] block = toWords(in, inOff, words);
        long[] result = forEncryption ? encrypt(key, 0, 0, block) : decrypt(key, 0, 0, block);
        for (int i = 0; i < words; i++) {
            for (int b = 0; b < 8; b++) {
                out[outOff + i * 8 + b] = (byte) (result[i] >>> (8 * b));
            }
        }
        return words * 8;
    }

    /** Threefish keeps nothing between blocks. */
    @Override
    public void reset() {
    }

    /** Encrypts the block of words under the key words and the tweak (t0, t1). */
    public long[] encrypt(long[] keyWords, long t0, long t1, long[] plain) {
        long[] k = extendKey(keyWords);
        // The third tweak word is the XOR of the first two, so subkeys can cycle through three
        // tweak words.
        long[] t = {t0, t1, t0 ^ t1};
        long[] v = plain.clone();
        long[] next = new long[words];
        for (int d = 0; d < rounds; d++) {
            // A subkey goes in before rounds 0, 4, 8, ..., and subkey rounds/4 after the last
            // round: 19 subkeys for 72 rounds, 21 for 80.
            if (d % 4 == 0) {
                addSubkey(v, k, t, d / 4, 1);
            }
            int[] r = rotations[d % 8];
            for (int j = 0; j < words / 2; j++) {
                // MIX: the sum becomes the new first word; the second is rotated left and XORed
                // with that sum.
                long y0 = v[2 * j] + v[2 * j + 1];
                v[2 * j + 1] = Long.rotateLeft(v[2 * j + 1], r[j]) ^ y0;
                v[2 * j] = y0;
            }
            for (int i = 0; i < words; i++) {
                next[i] = v[permutation[i]];
            }
            System.arraycopy(next, 0, v, 0, words);
        }
        addSubkey(v, k, t, rounds / 4, 1);
        return v;
    }

    /** Undoes {@link #encrypt} for the same key words and tweak. */
    public long[] decrypt(long[] keyWords, long t0, long t1, long[] cipher) {
        long[] k = extendKey(keyWords);
        long[] t = {t0, t1, t0 ^ t1};
        long[] v = cipher.clone();
        long[] next = new long[words];
        // The last subkey is removed first, then rounds are undone from the highest down,
        // reversing the permutation before the MIX.
        addSubkey(v, k, t, rounds / 4, -1);
        for (int d = rounds - 1; d >= 0; d--) {
            for (int i = 0; i < words; i++) {
                next[i] = v[inversePermutation[i]];
            }
            System.arraycopy(next, 0, v, 0, words);
            int[] r = rotations[d % 8];
            for (int j = 0; j < words / 2; j++) {
                // Inverse MIX: XOR recovers the rotated second word, rotating right restores it,
                // and subtracting it from the sum gives the first.
                long x1 = Long.rotateRight(v[2 * j + 1] ^ v[2 * j], r[j]);
                v[2 * j] -= x1;
                v[2 * j + 1] = x1;
            }
            // Subkey d/4 is removed after undoing round d, mirroring encrypt, which adds it before
            // that round.
            if (d % 4 == 0) {
                addSubkey(v, k, t, d / 4, -1);
            }
        }
        return v;
    }

    private long[] extendKey(long[] keyWords) {
        long[] k = new long[words + 1];
        // The extra word is the constant XOR all key words, giving words+1 key words that the
        // subkeys cycle through.
        long parity = KEY_SCHEDULE_PARITY;
        for (int i = 0; i < words; i++) {
            k[i] = keyWords[i];
            parity ^= keyWords[i];
        }
        k[words] = parity;
        return k;
    }

    // adds (sign 1) or takes away (sign -1) subkey s
    private void addSubkey(long[] v, long[] k, long[] t, int s, int sign) {
        for (int i = 0; i < words; i++) {
            // Subkey word i is key word (s+i) mod (words+1); the third and second last words also
            // get tweak words and the last gets s. For 4 words and s = 5: k[0], k[1]+t[2],
            // k[2]+t[0], k[3]+5.
            long subkey = k[(s + i) % (words + 1)];
            if (i == words - 3) {
                subkey += t[s % 3];
            } else if (i == words - 2) {
                subkey += t[(s + 1) % 3];
            } else if (i == words - 1) {
                subkey += s;
            }
            // Multiplying by -1 and adding wraps modulo 2^64, so taking away exactly undoes the
            // addition.
            v[i] += sign * subkey;
        }
    }

    private static long[] toWords(byte[] bytes, int offset, int count) {
        long[] result = new long[count];
        for (int i = 0; i < count; i++) {
            long w = 0;
            // Little-endian: byte 0 of each word is its least significant byte.
            for (int b = 7; b >= 0; b--) {
                w = (w << 8) | (bytes[offset + i * 8 + b] & 0xFFL);
            }
            result[i] = w;
        }
        return result;
    }

    /** Writes a word as eight little-endian bytes, the order Threefish and Skein use. */
    public static void packLong(long word, byte[] bytes, int offset) {
        for (int b = 0; b < 8; b++) {
            bytes[offset + b] = (byte) (word >>> (8 * b));
        }
    }
}

/*
 * Encrypts or decrypts one 16-byte block at a time as two little-endian 64-bit words, using a
 * round-key table that init builds from the key. processBlock throws until init has built the
 * table. The table holds 2 × (rounds + 1) entries, sized from the round count in force when setKey
 * runs. Encryption adds the first two entries, then each round xors, rotates by the other word and
 * adds the next pair; decryption undoes these steps in reverse. reset changes nothing, so rounds
 * and table persist.
 */
package com.spire.pdf.packages;

/**
 * The RC5 block cipher on 64-bit words (a 128-bit block), with a key of any length and the
 * number of rounds that its parameters give (twelve when they give only a key).
 */
public class AlternateEngine implements BlockCipher2 {
    private static final long P64 = 0xb7e151628aed2a6bL;
    private static final long Q64 = 0x9e3779b97f4a7c15L;

    private int rounds = 12;
    private long[] table;
    private boolean forEncryption;

    @Override
    public String getAlgorithmName() {
        return "RC5-64";
    }

    @Override
    public int getBlockSize() {
        return 16;
    }

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) {
        if (params instanceof SecretKeyData) {
            SecretKeyData p = (SecretKeyData) params;
            // The round count must be set before setKey, since the table is sized from it; a plain
            // key keeps whatever count is already held, twelve at first.
            this.rounds = p.getKeyBits();
            setKey(p.getKey());
        } else if (params instanceof KeyParameter) {
            setKey(((KeyParameter) params).getKey());
        } else {
            throw new IllegalArgumentException("invalid parameter passed to RC564 init - "
                    + (params == null ? "null" : params.getClass().getName()));
        }
        this.forEncryption = forEncryption;
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
        if (table == null) {
            throw new IllegalStateException("RC5 engine not initialised");
        }
        if (inOff + 16 > in.length) {
            throw new DataLengthException("input buffer too short");
        }
        if (outOff + 16 > out.length) {
            throw new DataLengthException("output buffer too short");
        }
        return forEncryption ? encryptBlock(in, inOff, out, outOff) : decryptBlock(in, inOff, out, outOff);
    }

    @Override
    public void reset() {
    }

    private void setKey(byte[] key) {
        // Key bytes are packed little-endian into 64-bit words: a 10-byte key gives 2 words, and
        // an empty key gives 1 zero word.
        long[] words = new long[Math.max(1, (key.length + 7) / 8)];
        for (int i = 0; i != key.length; i++) {
            words[i / 8] += (long) (key[i] & 0xff) << (8 * (i % 8));
        }

        table = new long[2 * (rounds + 1)];
        table[0] = P64;
        for (int i = 1; i < table.length; i++) {
            table[i] = table[i - 1] + Q64;
        }

        // Key words and table are mixed three times over the longer of the two; with 12 rounds and
        // up to 26 words that is 78 steps.
        int count = 3 * Math.max(words.length, table.length);
        long a = 0;
        long b = 0;
        int i = 0;
        int j = 0;
        for (int k = 0; k < count; k++) {
            a = table[i] = Long.rotateLeft(table[i] + a + b, 3);
            // The rotation distance counts only through its low six bits, as Long.rotateLeft uses
            // them.
            b = words[j] = Long.rotateLeft(words[j] + a + b, (int) (a + b));
            i = (i + 1) % table.length;
            j = (j + 1) % words.length;
        }
    }

    private int encryptBlock(byte[] in, int inOff, byte[] out, int outOff) {
        long a = wordAt(in, inOff) + table[0];
        long b = wordAt(in, inOff + 8) + table[1];
        for (int i = 1; i <= rounds; i++) {
            a = Long.rotateLeft(a ^ b, (int) b) + table[2 * i];
            b = Long.rotateLeft(b ^ a, (int) a) + table[2 * i + 1];
        }
        putWord(a, out, outOff);
        putWord(b, out, outOff + 8);
        return 16;
    }

    private int decryptBlock(byte[] in, int inOff, byte[] out, int outOff) {
        long a = wordAt(in, inOff);
        long b = wordAt(in, inOff + 8);
        for (int i = rounds; i >= 1; i--) {
            // Each step inverts one encryption step: subtract the table entry, rotate right by the
            // other word, then xor.
            b = Long.rotateRight(b - table[2 * i + 1], (int) a) ^ a;
            a = Long.rotateRight(a - table[2 * i], (int) b) ^ b;
        }
        putWord(a - table[0], out, outOff);
        putWord(b - table[1], out, outOff + 8);
        return 16;
    }

    private static long wordAt(byte[] src, int off) {
        long word = 0;
        for (int i = 7; i >= 0; i--) {
            // Bytes are read from the highest offset down, so the byte at off ends up least
            // significant.
            word = (word << 8) | (src[off + i] & 0xff);
        }
        return word;
    }

    private static void putWord(long word, byte[] dst, int off) {
        for (int i = 0; i < 8; i++) {
            dst[off + i] = (byte) (word >>> (8 * i));
        }
    }
}

/*
 * Encrypts or decrypts one 8-byte block at a time with RC5 on 32-bit words. init expands the key
 * into a round-key table and sets the direction, and processBlock then runs the forward or reverse
 * rounds over that table, so init must come first. Key and block bytes both map to words low byte
 * first.
 */
package com.spire.pdf.packages;

/**
 * The RC5 block cipher on 32-bit words (a 64-bit block), with a key of any length and the
 * number of rounds that its parameters give (twelve when they give only a key).
 */
public class Rc532Engine implements BlockCipher2 {
    private static final int P32 = 0xb7e15163;
    private static final int Q32 = 0x9e3779b9;

    private int rounds = 12;
    private int[] table;
    private boolean forEncryption;

    @Override
    public String getAlgorithmName() {
        return "RC5-32";
    }

    @Override
    public int getBlockSize() {
        return 8;
    }

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) {
        if (params instanceof SecretKeyData) {
            SecretKeyData p = (SecretKeyData) params;
            // The round count comes from getKeyBits and stays in the field, so a later init with a
            // bare KeyParameter keeps it rather than going back to twelve; setKey sizes the table
            // from it, so it is set first.
            this.rounds = p.getKeyBits();
            setKey(p.getKey());
        } else if (params instanceof KeyParameter) {
            setKey(((KeyParameter) params).getKey());
        } else {
            throw new IllegalArgumentException("invalid parameter passed to RC532 init - " + params.getClass().getName());
        }
        this.forEncryption = forEncryption;
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
        if (table == null) {
            throw new IllegalStateException("RC5 engine not initialised");
        }
        return forEncryption ? encryptBlock(in, inOff, out, outOff) : decryptBlock(in, inOff, out, outOff);
    }

    @Override
    public void reset() {
    }

    private void setKey(byte[] key) {
        // Key bytes pack four to a word, rounding up: a 5-byte key gives 2 words, and an empty key
        // still gives one zero word for the mixing loop to index.
        int[] words = new int[Math.max(1, (key.length + 3) / 4)];
        for (int i = 0; i != key.length; i++) {
            words[i / 4] += (key[i] & 0xff) << (8 * (i % 4));
        }

        table = new int[2 * (rounds + 1)];
        table[0] = P32;
        for (int i = 1; i < table.length; i++) {
            table[i] = table[i - 1] + Q32;
        }

        // The mix makes three passes over the longer array, with both indices wrapping: a 16-byte
        // key and 12 rounds give 3 * max(4, 26) = 78 steps.
        int count = 3 * Math.max(words.length, table.length);
        int a = 0;
        int b = 0;
        int i = 0;
        int j = 0;
        for (int k = 0; k < count; k++) {
            a = table[i] = rotateLeft(table[i] + a + b, 3);
            b = words[j] = rotateLeft(words[j] + a + b, a + b);
            i = (i + 1) % table.length;
            j = (j + 1) % words.length;
        }
    }

    private int encryptBlock(byte[] in, int inOff, byte[] out, int outOff) {
        int a = wordAt(in, inOff) + table[0];
        int b = wordAt(in, inOff + 4) + table[1];
        for (int i = 1; i <= rounds; i++) {
            a = rotateLeft(a ^ b, b) + table[2 * i];
            b = rotateLeft(b ^ a, a) + table[2 * i + 1];
        }
        putWord(a, out, outOff);
        putWord(b, out, outOff + 4);
        return 8;
    }

    private int decryptBlock(byte[] in, int inOff, byte[] out, int outOff) {
        int a = wordAt(in, inOff);
        int b = wordAt(in, inOff + 4);
        // The rounds are undone last to first, and within each round b before a, because each half
        // was built from the other's new value.
        for (int i = rounds; i >= 1; i--) {
            b = rotateRight(b - table[2 * i + 1], a) ^ a;
            a = rotateRight(a - table[2 * i], b) ^ b;
        }
        putWord(a - table[0], out, outOff);
        putWord(b - table[1], out, outOff + 4);
        return 8;
    }

    private static int rotateLeft(int x, int y) {
        // Only the low five bits of y count; at a shift of 0, the right shift by 32 acts as a
        // shift by 0 in Java, so x comes back unchanged.
        return (x << (y & 31)) | (x >>> (32 - (y & 31)));
    }

    private static int rotateRight(int x, int y) {
        return (x >>> (y & 31)) | (x << (32 - (y & 31)));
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

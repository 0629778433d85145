/*
 * Enciphers or deciphers one 16-byte block with RC6. init hands the key to setKey, which fills
 * table with 44 round words. processBlock then reads four little-endian words, whitens them, runs
 * twenty rounds forward or backward over table, and writes the words back. table stays null until
 * init, and processBlock checks for that first.
 */
package com.spire.pdf.packages;

/**
 * The RC6 block cipher (RC6-32/20/b): 128-bit blocks read as four little-endian 32-bit words, a
 * key of any length expanded by the RC5 key schedule into 44 round words, and twenty rounds of
 * the quadratic function f(x) = x(2x + 1) with data-dependent rotations.
 */
public class KeyedBlockEngine4 implements BlockCipher2 {
    private static final int BLOCK_SIZE = 16;
    private static final int ROUNDS = 20;
    /**
     * The two constants seed table before the key is mixed in.
     */
    private static final int P32 = 0xb7e15163;
    private static final int Q32 = 0x9e3779b9;

    private int[] table;
    private boolean forEncryption;

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) throws IllegalArgumentException {
        if (!(params instanceof KeyParameter)) {
            throw new IllegalArgumentException("invalid parameter passed to RC6 init - "
                    + (params == null ? "null" : params.getClass().getName()));
        }
        setKey(((KeyParameter) params).getKey());
        this.forEncryption = forEncryption;
    }

    @Override
    public String getAlgorithmName() {
        return "RC6";
    }

    @Override
    public int getBlockSize() {
        return BLOCK_SIZE;
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
        if (table == null) {
            throw new IllegalStateException("RC6 engine not initialised");
        }
        if (inOff + BLOCK_SIZE > in.length) {
            throw new DataLengthException("input buffer too short");
        }
        if (outOff + BLOCK_SIZE > out.length) {
            throw new DataLengthException("output buffer too short");
        }
        int a = wordAt(in, inOff);
        int b = wordAt(in, inOff + 4);
        int c = wordAt(in, inOff + 8);
        int d = wordAt(in, inOff + 12);
        if (forEncryption) {
            // Words b and d are whitened with table[0] and table[1]; the rounds use table[2] to
            // table[41], and a and c are whitened with table[42] and table[43] at the end.
            b += table[0];
            d += table[1];
            for (int i = 1; i <= ROUNDS; i++) {
                // Integer.rotateLeft uses only the low 5 bits of its count, so t and u rotate by 0
                // to 31.
                int t = Integer.rotateLeft(b * (2 * b + 1), 5);
                int u = Integer.rotateLeft(d * (2 * d + 1), 5);
                a = Integer.rotateLeft(a ^ t, u) + table[2 * i];
                c = Integer.rotateLeft(c ^ u, t) + table[2 * i + 1];
                // Rotates the registers left, so (a, b, c, d) becomes (b, c, d, a).
                int x = a;
                a = b;
                b = c;
                c = d;
                d = x;
            }
            a += table[2 * ROUNDS + 2];
            c += table[2 * ROUNDS + 3];
        } else {
            c -= table[2 * ROUNDS + 3];
            a -= table[2 * ROUNDS + 2];
            for (int i = ROUNDS; i >= 1; i--) {
                // The reverse register rotation comes before each round is inverted, undoing the
                // encryption order.
                int x = d;
                d = c;
                c = b;
                b = a;
                a = x;
                int u = Integer.rotateLeft(d * (2 * d + 1), 5);
                int t = Integer.rotateLeft(b * (2 * b + 1), 5);
                c = Integer.rotateRight(c - table[2 * i + 1], t) ^ u;
                a = Integer.rotateRight(a - table[2 * i], u) ^ t;
            }
            d -= table[1];
            b -= table[0];
        }
        putWord(a, out, outOff);
        putWord(b, out, outOff + 4);
        putWord(c, out, outOff + 8);
        putWord(d, out, outOff + 12);
        return BLOCK_SIZE;
    }

    /** Each block is enciphered on its own, so there is nothing to reset. */
    @Override
    public void reset() {
    }

    private void setKey(byte[] key) {
        // There is always at least one word, so an empty key still runs the schedule; a 5-byte key
        // gives (5 + 3) / 4 = 2 words.
        int[] words = new int[Math.max(1, (key.length + 3) / 4)];
        for (int i = 0; i != key.length; i++) {
            // Key bytes fill each word little-endian; here += acts as OR, since every byte lands
            // in its own 8 bits of a word that starts at 0.
            words[i / 4] += (key[i] & 0xff) << (8 * (i % 4));
        }
        table = new int[2 * ROUNDS + 4];
        table[0] = P32;
        for (int i = 1; i < table.length; i++) {
            table[i] = table[i - 1] + Q32;
        }
        // Three passes over the longer array: a 16-byte key gives 3 * max(4, 44) = 132 steps.
        int count = 3 * Math.max(words.length, table.length);
        int a = 0;
        int b = 0;
        int i = 0;
        int j = 0;
        for (int k = 0; k < count; k++) {
            // Each step feeds the previous a and b into the next table word and key word; the key
            // word's rotation depends on a + b.
            a = table[i] = Integer.rotateLeft(table[i] + a + b, 3);
            b = words[j] = Integer.rotateLeft(words[j] + a + b, a + b);
            i = (i + 1) % table.length;
            j = (j + 1) % words.length;
        }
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

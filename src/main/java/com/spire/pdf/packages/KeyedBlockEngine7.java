package com.spire.pdf.packages;

/**
 * The RC5 block cipher on 64-bit words (a 128-bit block), with a key of any length and twelve
 * rounds, as {@link Rc532Engine} is on 32-bit words.
 */
public class KeyedBlockEngine7 implements BlockCipher2 {
    private static final int BLOCK_SIZE = 16;
    private static final int ROUNDS = 12;
    private static final long P64 = 0xb7e151628aed2a6bL;
    private static final long Q64 = 0x9e3779b97f4a7c15L;

    private long[] table;
    private boolean forEncryption;

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) throws IllegalArgumentException {
        if (!(params instanceof KeyParameter)) {
            throw new IllegalArgumentException("invalid parameter passed to RC564 init - "
                    + (params == null ? "null" : params.getClass().getName()));
        }
        setKey(((KeyParameter) params).getKey());
        this.forEncryption = forEncryption;
    }

    @Override
    public String getAlgorithmName() {
        return "RC5-64";
    }

    @Override
    public int getBlockSize() {
        return BLOCK_SIZE;
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
        if (table == null) {
            throw new IllegalStateException("RC5 engine not initialised");
        }
        if (inOff + BLOCK_SIZE > in.length) {
            throw new DataLengthException("input buffer too short");
        }
        if (outOff + BLOCK_SIZE > out.length) {
            throw new DataLengthException("output buffer too short");
        }
        long a = wordAt(in, inOff);
        long b = wordAt(in, inOff + 8);
        if (forEncryption) {
            a += table[0];
            b += table[1];
            for (int i = 1; i <= ROUNDS; i++) {
                a = Long.rotateLeft(a ^ b, (int) b) + table[2 * i];
                b = Long.rotateLeft(b ^ a, (int) a) + table[2 * i + 1];
            }
        } else {
            for (int i = ROUNDS; i >= 1; i--) {
                b = Long.rotateRight(b - table[2 * i + 1], (int) a) ^ a;
                a = Long.rotateRight(a - table[2 * i], (int) b) ^ b;
            }
            a -= table[0];
            b -= table[1];
        }
        putWord(a, out, outOff);
        putWord(b, out, outOff + 8);
        return BLOCK_SIZE;
    }

    /** Each block is enciphered on its own, so there is nothing to reset. */
    @Override
    public void reset() {
    }

    private void setKey(byte[] key) {
        long[] words = new long[Math.max(1, (key.length + 7) / 8)];
        for (int i = 0; i != key.length; i++) {
            words[i / 8] += (long) (key[i] & 0xff) << (8 * (i % 8));
        }
        table = new long[2 * (ROUNDS + 1)];
        table[0] = P64;
        for (int i = 1; i < table.length; i++) {
            table[i] = table[i - 1] + Q64;
        }
        int count = 3 * Math.max(words.length, table.length);
        long a = 0;
        long b = 0;
        int i = 0;
        int j = 0;
        for (int k = 0; k < count; k++) {
            a = table[i] = Long.rotateLeft(table[i] + a + b, 3);
            b = words[j] = Long.rotateLeft(words[j] + a + b, (int) (a + b));
            i = (i + 1) % table.length;
            j = (j + 1) % words.length;
        }
    }

    private static long wordAt(byte[] src, int off) {
        long word = 0;
        for (int i = 7; i >= 0; i--) {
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

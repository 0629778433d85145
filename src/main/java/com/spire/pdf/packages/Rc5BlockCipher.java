package com.spire.pdf.packages;

/**
 * The RC5 block cipher with 32-bit words (RC5-32/r/b, RFC 2040): 8-byte blocks, a key of up to
 * 255 bytes and, unless the parameters give another number, 12 rounds.
 */
public class Rc5BlockCipher implements BlockCipher2 {
    private static final int P32 = 0xb7e15163;
    private static final int Q32 = 0x9e3779b9;

    private int rounds = 12;
    private int[] s;
    private boolean forEncryption;

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) throws IllegalArgumentException {
        if (params instanceof RC5Parameters) {
            RC5Parameters p = (RC5Parameters) params;
            this.rounds = p.getRounds();
            setKey(p.getKey());
        } else if (params instanceof KeyParameter) {
            setKey(((KeyParameter) params).getKey());
        } else {
            throw new IllegalArgumentException("invalid parameter passed to RC5 init");
        }
        this.forEncryption = forEncryption;
    }

    @Override
    public String getAlgorithmName() {
        return "RC5-32";
    }

    @Override
    public int getBlockSize() {
        return 8;
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
        if (s == null) {
            throw new IllegalStateException("RC5 engine not initialised");
        }
        if (inOff + 8 > in.length || outOff + 8 > out.length) {
            throw new DataLengthException("buffer too short");
        }
        int a = word(in, inOff);
        int b = word(in, inOff + 4);
        if (forEncryption) {
            a += s[0];
            b += s[1];
            for (int i = 1; i <= rounds; i++) {
                a = Integer.rotateLeft(a ^ b, b) + s[2 * i];
                b = Integer.rotateLeft(b ^ a, a) + s[2 * i + 1];
            }
        } else {
            for (int i = rounds; i >= 1; i--) {
                b = Integer.rotateRight(b - s[2 * i + 1], a) ^ a;
                a = Integer.rotateRight(a - s[2 * i], b) ^ b;
            }
            b -= s[1];
            a -= s[0];
        }
        putWord(a, out, outOff);
        putWord(b, out, outOff + 4);
        return 8;
    }

    @Override
    public void reset() {
    }

    /** The key schedule of RFC 2040, 4.3: the expanded key table from the key bytes. */
    private void setKey(byte[] key) {
        int c = Math.max(1, (key.length + 3) / 4);
        int[] l = new int[c];
        for (int i = key.length - 1; i >= 0; i--) {
            l[i / 4] = (l[i / 4] << 8) + (key[i] & 0xff);
        }
        int t = 2 * (rounds + 1);
        s = new int[t];
        s[0] = P32;
        for (int i = 1; i < t; i++) {
            s[i] = s[i - 1] + Q32;
        }
        int a = 0;
        int b = 0;
        int i = 0;
        int j = 0;
        for (int k = 0; k < 3 * Math.max(t, c); k++) {
            a = s[i] = Integer.rotateLeft(s[i] + a + b, 3);
            b = l[j] = Integer.rotateLeft(l[j] + a + b, a + b);
            i = (i + 1) % t;
            j = (j + 1) % c;
        }
    }

    private static int word(byte[] src, int off) {
        return (src[off] & 0xff) | (src[off + 1] & 0xff) << 8 | (src[off + 2] & 0xff) << 16 | (src[off + 3] & 0xff) << 24;
    }

    private static void putWord(int word, byte[] dst, int off) {
        dst[off] = (byte) word;
        dst[off + 1] = (byte) (word >>> 8);
        dst[off + 2] = (byte) (word >>> 16);
        dst[off + 3] = (byte) (word >>> 24);
    }
}

/*
 * Key setup expands the 128-bit key once into 32 round-key words held in roundKeys. processBlock
 * then runs sixteen rounds: each feeds the right half and two round keys through roundFunction and
 * XORs the result into the left half. The S-box tables are filled from the field arithmetic below
 * when the class loads. init must come before processBlock, and decryption differs only in the
 * order in which the round keys are used.
 */
package com.spire.pdf.packages;

/**
 * The SEED block cipher (RFC 4269): 128-bit blocks and keys as big-endian 32-bit words,
 * sixteen Feistel rounds of the function F over the function G. Its S-boxes are
 * S1(x) = A1 * x^247 + 169 and S2(x) = A2 * x^251 + 56 in GF(2^8) modulo
 * x^8 + x^6 + x^5 + x + 1, the matrices A1 and A2 given by their columns. The provider's SEED
 * services run it: its engine factory, CBC, the MACs (CMAC, GMAC, Poly1305, CBC and CFB MACs)
 * and the key wraps.
 */
public class BlockEngine implements BlockCipher2 {
    private static final int BLOCK_SIZE = 16;
    private static final int ROUNDS = 16;
    private static final int[] A1_COLUMNS = {0x2c, 0xd0, 0x69, 0xc2, 0x41, 0x44, 0x58, 0xe2};
    private static final int[] A2_COLUMNS = {0xd0, 0x2a, 0xe1, 0x2c, 0x21, 0x30, 0xa2, 0x6c};
    private static final int[] S1 = sbox(A1_COLUMNS, 247, 169);
    private static final int[] S2 = sbox(A2_COLUMNS, 251, 56);

    private int[] roundKeys;
    private boolean forEncryption;

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) throws IllegalArgumentException {
        if (!(params instanceof KeyParameter)) {
            throw new IllegalArgumentException("invalid parameter passed to SEED init - "
                    + (params == null ? "null" : params.getClass().getName()));
        }
        byte[] key = ((KeyParameter) params).getKey();
        // Any other key length throws before a field changes, so the cipher keeps the state it
        // had.
        if (key.length != 16) {
            throw new IllegalArgumentException("SEED key must be 128 bits.");
        }
        this.forEncryption = forEncryption;
        this.roundKeys = makeRoundKeys(key);
    }

    @Override
    public String getAlgorithmName() {
        return "SEED";
    }

    @Override
    public int getBlockSize() {
        return BLOCK_SIZE;
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
        if (roundKeys == null) {
            throw new IllegalStateException("SEED not initialised");
        }
        if (inOff + BLOCK_SIZE > in.length) {
            throw new DataLengthException("input buffer too short");
        }
        if (outOff + BLOCK_SIZE > out.length) {
            throw new DataLengthException("output buffer too short");
        }
        int l0 = toInt(in, inOff);
        int l1 = toInt(in, inOff + 4);
        int r0 = toInt(in, inOff + 8);
        int r1 = toInt(in, inOff + 12);
        int[] f = new int[2];
        for (int i = 0; i < ROUNDS; i++) {
            // In a Feistel network, decryption runs the same rounds with the round-key pairs in
            // reverse order, starting with round 15.
            int round = forEncryption ? i : ROUNDS - 1 - i;
            roundFunction(roundKeys[2 * round], roundKeys[2 * round + 1], r0, r1, f);
            int t0 = l0 ^ f[0];
            int t1 = l1 ^ f[1];
            l0 = r0;
            l1 = r1;
            r0 = t0;
            r1 = t1;
        }
        // the last round does not swap the halves
        toBytes(r0, out, outOff);
        toBytes(r1, out, outOff + 4);
        toBytes(l0, out, outOff + 8);
        toBytes(l1, out, outOff + 12);
        return BLOCK_SIZE;
    }

    /** Each block is enciphered on its own, so there is nothing to reset. */
    @Override
    public void reset() {
    }

    /**
     * Builds each entry as the affine map A*x^exponent + constant: each set bit b of the power
     * XORs in column b. For x = 0 the power is 0, so S1[0] = 169 and S2[0] = 56.
     */
    private static int[] sbox(int[] columns, int exponent, int constant) {
        int[] box = new int[256];
        for (int x = 0; x < 256; x++) {
            int y = power(x, exponent);
            int v = constant;
            for (int b = 0; b < 8; b++) {
                if (((y >>> b) & 1) != 0) {
                    v ^= columns[b];
                }
            }
            box[x] = v;
        }
        return box;
    }

    /**
     * Square-and-multiply over the exponent's bits, starting from the lowest. power(0, e) is 0 for
     * any e above zero, and e = 0 gives 1.
     */
    private static int power(int a, int e) {
        int result = 1;
        while (e != 0) {
            if ((e & 1) != 0) {
                result = multiply(result, a);
            }
            a = multiply(a, a);
            e >>>= 1;
        }
        return result;
    }

    /**
     * Shift-and-add multiplication in GF(2^8). When the shifted a reaches bit 8, XOR with 0x163
     * (the modulus x^8 + x^6 + x^5 + x + 1) brings it back below 256.
     */
    private static int multiply(int a, int b) {
        int result = 0;
        while (b != 0) {
            if ((b & 1) != 0) {
                result ^= a;
            }
            b >>>= 1;
            a <<= 1;
            if ((a & 0x100) != 0) {
                a ^= 0x163;
            }
        }
        return result;
    }

    /**
     * Alternates S1 and S2 from the low byte up. Each output byte then takes two bits from each
     * S-box output, chosen by the rotating masks 0xfc, 0xf3, 0xcf and 0x3f.
     */
    private static int g(int x) {
        int x0 = S1[x & 0xff];
        int x1 = S2[(x >>> 8) & 0xff];
        int x2 = S1[(x >>> 16) & 0xff];
        int x3 = S2[(x >>> 24) & 0xff];
        int z0 = (x0 & 0xfc) ^ (x1 & 0xf3) ^ (x2 & 0xcf) ^ (x3 & 0x3f);
        int z1 = (x0 & 0xf3) ^ (x1 & 0xcf) ^ (x2 & 0x3f) ^ (x3 & 0xfc);
        int z2 = (x0 & 0xcf) ^ (x1 & 0x3f) ^ (x2 & 0xfc) ^ (x3 & 0xf3);
        int z3 = (x0 & 0x3f) ^ (x1 & 0xfc) ^ (x2 & 0xf3) ^ (x3 & 0xcf);
        return z3 << 24 | z2 << 16 | z1 << 8 | z0;
    }

    /**
     * The additions wrap modulo 2^32 through int overflow. result receives F's two output words,
     * (t3 + t2, t3).
     */
    private static void roundFunction(int k0, int k1, int c, int d, int[] result) {
        int a = c ^ k0;
        int t1 = g(a ^ d ^ k1);
        int t2 = g(t1 + a);
        int t3 = g(t2 + t1);
        result[0] = t3 + t2;
        result[1] = t3;
    }

    private static int[] makeRoundKeys(byte[] key) {
        int a = toInt(key, 0);
        int b = toInt(key, 4);
        int c = toInt(key, 8);
        int d = toInt(key, 12);
        int[] keys = new int[2 * ROUNDS];
        for (int i = 0; i < ROUNDS; i++) {
            // The round constant is 0x9e3779b9 rotated left by the round number: 0x9e3779b9 for
            // round 0, 0x3c6ef373 for round 1.
            int kc = Integer.rotateLeft(0x9e3779b9, i);
            keys[2 * i] = g(a + c - kc);
            keys[2 * i + 1] = g(b - d + kc);
            // After even rounds the pair a:b rotates right by 8 bits as one 64-bit value; after
            // odd rounds the pair c:d rotates left by 8 bits.
            if ((i & 1) == 0) {
                int t = a;
                a = (a >>> 8) | (b << 24);
                b = (b >>> 8) | (t << 24);
            } else {
                int t = c;
                c = (c << 8) | (d >>> 24);
                d = (d << 8) | (t >>> 24);
            }
        }
        return keys;
    }

    /**
     * The first byte needs no mask because shifting left by 24 discards its sign-extended bits.
     */
    private static int toInt(byte[] in, int off) {
        return in[off] << 24 | (in[off + 1] & 0xFF) << 16 | (in[off + 2] & 0xFF) << 8 | (in[off + 3] & 0xFF);
    }

    private static void toBytes(int v, byte[] out, int off) {
        out[off] = (byte) (v >>> 24);
        out[off + 1] = (byte) (v >>> 16);
        out[off + 2] = (byte) (v >>> 8);
        out[off + 3] = (byte) v;
    }
}

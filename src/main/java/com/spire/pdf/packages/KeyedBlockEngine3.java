/*
 * Enciphers or deciphers one 16-byte block at a time with Noekeon. init packs the 16 key bytes
 * into key and also prepares decryptKey. processBlock loads the block into the state words, runs
 * the rounds of theta, pi1, gamma and pi2 in forward or reverse order, and writes the words back
 * big-endian. The state array is a field, so every call on one instance works in the same array.
 */
package com.spire.pdf.packages;

/**
 * The Noekeon block cipher in its direct-key mode: 128-bit blocks and 128-bit keys, both read as
 * four big-endian 32-bit words; sixteen rounds of Theta, Pi1, Gamma and Pi2 with the round
 * constants 80, 1B, 36, ... (doubling in GF(2^8)). Decryption runs the inverse rounds with the
 * key passed once through Theta.
 */
public class KeyedBlockEngine3 implements BlockCipher2 {
    private static final int BLOCK_SIZE = 16;
    private static final int ROUNDS = 16;
    private static final int[] ROUND_CONSTANTS = {
            0x80, 0x1b, 0x36, 0x6c, 0xd8, 0xab, 0x4d, 0x9a, 0x2f, 0x5e, 0xbc, 0x63, 0xc6, 0x97, 0x35, 0x6a, 0xd4
    };

    /**
     * Scratch space for the current block, overwritten on each processBlock call.
     */
    private final int[] state = new int[4];
    private final int[] key = new int[4];
    private final int[] decryptKey = new int[4];
    private boolean initialised;
    private boolean forEncryption;

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) throws IllegalArgumentException {
        if (!(params instanceof KeyParameter)) {
            throw new IllegalArgumentException("invalid parameter passed to Noekeon init - "
                    + (params == null ? "null" : params.getClass().getName()));
        }
        byte[] k = ((KeyParameter) params).getKey();
        if (k.length != 16) {
            throw new IllegalArgumentException("Noekeon key must be 128 bits.");
        }
        for (int i = 0; i < 4; i++) {
            key[i] = toInt(k, i * 4);
            decryptKey[i] = key[i];
        }
        // Passing a fresh int array, whose words are 0, makes theta apply only its linear mixing
        // to decryptKey, which is the form of the key the inverse rounds use.
        theta(decryptKey, new int[4]);
        this.forEncryption = forEncryption;
        this.initialised = true;
    }

    @Override
    public String getAlgorithmName() {
        return "Noekeon";
    }

    @Override
    public int getBlockSize() {
        return BLOCK_SIZE;
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
        if (!initialised) {
            throw new IllegalStateException("Noekeon not initialised");
        }
        if (inOff + BLOCK_SIZE > in.length) {
            throw new DataLengthException("input buffer too short");
        }
        if (outOff + BLOCK_SIZE > out.length) {
            throw new DataLengthException("output buffer too short");
        }
        for (int i = 0; i < 4; i++) {
            state[i] = toInt(in, inOff + i * 4);
        }
        // Each encryption round adds the round constant to word 0 before theta; after 16 rounds,
        // the 17th constant (index 16) and a final theta finish the block.
        if (forEncryption) {
            for (int r = 0; r < ROUNDS; r++) {
                state[0] ^= ROUND_CONSTANTS[r];
                theta(state, key);
                pi1(state);
                gamma(state);
                pi2(state);
            }
            state[0] ^= ROUND_CONSTANTS[ROUNDS];
            theta(state, key);
        } else {
            // Decryption walks the constants from index 16 down to 1, applying theta before the
            // constant, and ends with theta and constant 0, undoing the encryption order.
            for (int r = ROUNDS; r > 0; r--) {
                theta(state, decryptKey);
                state[0] ^= ROUND_CONSTANTS[r];
                pi1(state);
                gamma(state);
                pi2(state);
            }
            theta(state, decryptKey);
            state[0] ^= ROUND_CONSTANTS[0];
        }
        for (int i = 0; i < 4; i++) {
            toBytes(state[i], out, outOff + i * 4);
        }
        return BLOCK_SIZE;
    }

    /** Each block is enciphered on its own, so there is nothing to reset. */
    @Override
    public void reset() {
    }

    /**
     * Mixes words 0 and 2 into words 1 and 3, adds the key words, then mixes words 1 and 3 back
     * into words 0 and 2; the rotations by 8 and 24 spread each byte over the whole word.
     */
    private static void theta(int[] a, int[] k) {
        int t = a[0] ^ a[2];
        t ^= Integer.rotateLeft(t, 8) ^ Integer.rotateLeft(t, 24);
        a[1] ^= t;
        a[3] ^= t;
        for (int i = 0; i < 4; i++) {
            a[i] ^= k[i];
        }
        t = a[1] ^ a[3];
        t ^= Integer.rotateLeft(t, 8) ^ Integer.rotateLeft(t, 24);
        a[0] ^= t;
        a[2] ^= t;
    }

    private static void pi1(int[] a) {
        a[1] = Integer.rotateLeft(a[1], 1);
        a[2] = Integer.rotateLeft(a[2], 5);
        a[3] = Integer.rotateLeft(a[3], 2);
    }

    /**
     * Rotating left by 31, 27 and 30 undoes pi1's rotations by 1, 5 and 2.
     */
    private static void pi2(int[] a) {
        a[1] = Integer.rotateLeft(a[1], 31);
        a[2] = Integer.rotateLeft(a[2], 27);
        a[3] = Integer.rotateLeft(a[3], 30);
    }

    /**
     * The nonlinear step: two layers of AND and NOT around a swap of words 0 and 3, with an XOR of
     * all four words into word 2 between them.
     */
    private static void gamma(int[] a) {
        a[1] ^= ~a[3] & ~a[2];
        a[0] ^= a[2] & a[1];
        int t = a[3];
        a[3] = a[0];
        a[0] = t;
        a[2] ^= a[0] ^ a[1] ^ a[3];
        a[1] ^= ~a[3] & ~a[2];
        a[0] ^= a[2] & a[1];
    }

    private static int toInt(byte[] in, int off) {
        // The shift by 24 pushes out the sign extension of in[off], so only the other three bytes
        // need masking.
        return in[off] << 24 | (in[off + 1] & 0xFF) << 16 | (in[off + 2] & 0xFF) << 8 | (in[off + 3] & 0xFF);
    }

    private static void toBytes(int v, byte[] out, int off) {
        out[off] = (byte) (v >>> 24);
        out[off + 1] = (byte) (v >>> 16);
        out[off + 2] = (byte) (v >>> 8);
        out[off + 3] = (byte) v;
    }
}

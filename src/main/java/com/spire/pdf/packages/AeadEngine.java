/*
 * Produces a ChaCha key stream and xors it into data one byte at a time. init loads the key and IV
 * into a 16-word state and resets the block counter. processBytes feeds each byte through
 * returnByte, which builds a fresh 64-byte block whenever its position in the current block wraps
 * to zero. generateBlock runs the rounds on a copy of the state, adds the state back and steps the
 * 64-bit counter, so encrypting and decrypting are the same operation.
 */
package com.spire.pdf.packages;

/**
 * The ChaCha stream cipher with a 64-bit block counter and a 64-bit nonce: a 16 or 32 byte key
 * and an 8 byte IV give a key stream of 64-byte blocks that is xored with the data.
 */
public class AeadEngine implements StreamCipher {
    private static final int DEFAULT_ROUNDS = 20;
    private static final int[] SIGMA = {0x61707865, 0x3320646e, 0x79622d32, 0x6b206574};
    private static final int[] TAU = {0x61707865, 0x3120646e, 0x79622d36, 0x6b206574};

    private final int rounds;
    private final int[] state = new int[16];
    private final int[] working = new int[16];
    private final byte[] keyStream = new byte[64];
    private int index;
    private boolean initialised;

    public AeadEngine() {
        this(DEFAULT_ROUNDS);
    }

    public AeadEngine(int rounds) {
        // Each pass of the round loop does one column round and one diagonal round, so only an
        // even count is accepted.
        if (rounds <= 0 || (rounds & 1) != 0) {
            throw new IllegalArgumentException("'rounds' must be a positive, even number");
        }
        this.rounds = rounds;
    }

    /**
     * Sets the key and the IV. The parameters are a ParametersWithIV whose key may be null to keep
     * the key of the last call and change only the IV.
     */
    public void init(boolean forEncryption, CipherParameters2 params) {
        if (!(params instanceof ParametersWithIV)) {
            throw new IllegalArgumentException(getAlgorithmName() + " Init parameters must include an IV");
        }
        ParametersWithIV ivParams = (ParametersWithIV) params;
        byte[] iv = ivParams.getIV();
        if (iv == null || iv.length != 8) {
            throw new IllegalArgumentException(getAlgorithmName() + " requires exactly 8 bytes of IV");
        }
        CipherParameters2 keyParams = ivParams.getParameters();
        // A null key keeps the key words already in the state, which needs an earlier init that
        // set one.
        if (keyParams == null) {
            if (!initialised) {
                throw new IllegalStateException(getAlgorithmName() + " KeyParameter can not be null for first initialisation");
            }
        } else if (keyParams instanceof KeyParameter) {
            setKey(((KeyParameter) keyParams).getKey());
        } else {
            throw new IllegalArgumentException(getAlgorithmName() + " Init parameters must contain a KeyParameter");
        }
        // Words 14 and 15 hold the IV, read little-endian; words 12 and 13 are the block counter
        // that reset clears.
        state[14] = Pack.bytesToIntLE(iv, 0);
        state[15] = Pack.bytesToIntLE(iv, 4);
        initialised = true;
        reset();
    }

    public String getAlgorithmName() {
        return "ChaCha" + rounds;
    }

    public byte returnByte(byte in) {
        if (index == 0) {
            generateBlock();
        }
        byte out = (byte) (keyStream[index] ^ in);
        // Masking with 63 wraps the position after the 64th byte, so the next call generates the
        // following block. After reset, 70 bytes use block 0 for the first 64 and block 1 for six
        // more, leaving index at 6.
        index = (index + 1) & 63;
        return out;
    }

    public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff) {
        if (!initialised) {
            throw new IllegalStateException(getAlgorithmName() + " not initialised");
        }
        if (inOff + len > in.length) {
            throw new IllegalArgumentException("input buffer too short");
        }
        if (outOff + len > out.length) {
            throw new IllegalArgumentException("output buffer too short");
        }
        for (int i = 0; i < len; i++) {
            out[outOff + i] = returnByte(in[inOff + i]);
        }
        return len;
    }

    /** Starts the key stream again from its first block. */
    public void reset() {
        index = 0;
        state[12] = 0;
        state[13] = 0;
    }

    private void setKey(byte[] key) {
        if (key.length != 16 && key.length != 32) {
            throw new IllegalArgumentException(getAlgorithmName() + " requires 128 bit or 256 bit key");
        }
        // A 32-byte key fills words 4 to 11 with its two halves under SIGMA. A 16-byte key keeps
        // second at 0, so its bytes fill both halves under TAU.
        int[] constants = key.length == 32 ? SIGMA : TAU;
        int second = key.length == 32 ? 16 : 0;
        System.arraycopy(constants, 0, state, 0, 4);
        for (int i = 0; i < 4; i++) {
            state[4 + i] = Pack.bytesToIntLE(key, i * 4);
            state[8 + i] = Pack.bytesToIntLE(key, second + i * 4);
        }
    }

    private void generateBlock() {
        System.arraycopy(state, 0, working, 0, 16);
        int[] x = working;
        for (int i = 0; i < rounds; i += 2) {
            quarterRound(x, 0, 4, 8, 12);
            quarterRound(x, 1, 5, 9, 13);
            quarterRound(x, 2, 6, 10, 14);
            quarterRound(x, 3, 7, 11, 15);
            quarterRound(x, 0, 5, 10, 15);
            quarterRound(x, 1, 6, 11, 12);
            quarterRound(x, 2, 7, 8, 13);
            quarterRound(x, 3, 4, 9, 14);
        }
        for (int i = 0; i < 16; i++) {
            // Adding the input state back keeps the rounds from being reversible; each sum is then
            // written low byte first.
            int v = x[i] + state[i];
            keyStream[i * 4] = (byte) v;
            keyStream[i * 4 + 1] = (byte) (v >>> 8);
            keyStream[i * 4 + 2] = (byte) (v >>> 16);
            keyStream[i * 4 + 3] = (byte) (v >>> 24);
        }
        // The counter is 64 bits across words 12 and 13: word 13 steps only when word 12 wraps to
        // zero.
        if (++state[12] == 0) {
            ++state[13];
        }
    }

    private static void quarterRound(int[] x, int a, int b, int c, int d) {
        x[a] += x[b];
        x[d] = Integer.rotateLeft(x[d] ^ x[a], 16);
        x[c] += x[d];
        x[b] = Integer.rotateLeft(x[b] ^ x[c], 12);
        x[a] += x[b];
        x[d] = Integer.rotateLeft(x[d] ^ x[a], 8);
        x[c] += x[d];
        x[b] = Integer.rotateLeft(x[b] ^ x[c], 7);
    }
}

/*
 * Enciphers or deciphers one 8-byte block with TEA. init checks for a 16-byte key and keeps it as
 * the four words a to d. processBlock reads two big-endian words and runs 32 cycles in which a and
 * b alter v0 and c and d alter v1, adding on encryption and subtracting on decryption.
 */
package com.spire.pdf.packages;

/**
 * The TEA block cipher (Tiny Encryption Algorithm): 64-bit blocks and 128-bit keys, both read
 * as big-endian 32-bit words; 32 cycles of the Feistel rounds with the constant 9E3779B9.
 */
public class KeyedBlockEngine6 implements BlockCipher2 {
    private static final int ROUNDS = 32;
    private static final int BLOCK_SIZE = 8;
    private static final int DELTA = 0x9E3779B9;
    /**
     * 0x9E3779B9 * 32 overflows to 0xC6EF3720, the running sum after the last encryption cycle.
     */
    private static final int D_SUM = 0xC6EF3720; // DELTA * ROUNDS

    private int a;
    private int b;
    private int c;
    private int d;
    private boolean initialised;
    private boolean forEncryption;

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) throws IllegalArgumentException {
        if (!(params instanceof KeyParameter)) {
            throw new IllegalArgumentException("invalid parameter passed to TEA init - "
                    + (params == null ? "null" : params.getClass().getName()));
        }
        byte[] key = ((KeyParameter) params).getKey();
        if (key.length != 16) {
            throw new IllegalArgumentException("TEA key must be 128 bits.");
        }
        this.forEncryption = forEncryption;
        this.initialised = true;
        this.a = toInt(key, 0);
        this.b = toInt(key, 4);
        this.c = toInt(key, 8);
        this.d = toInt(key, 12);
    }

    @Override
    public String getAlgorithmName() {
        return "TEA";
    }

    @Override
    public int getBlockSize() {
        return BLOCK_SIZE;
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
        if (!initialised) {
            throw new IllegalStateException("TEA not initialised");
        }
        if (inOff + BLOCK_SIZE > in.length) {
            throw new DataLengthException("input buffer too short");
        }
        if (outOff + BLOCK_SIZE > out.length) {
            throw new DataLengthException("output buffer too short");
        }
        int v0 = toInt(in, inOff);
        int v1 = toInt(in, inOff + 4);
        if (forEncryption) {
            int sum = 0;
            for (int i = 0; i != ROUNDS; i++) {
                // sum grows by DELTA before each cycle, so the first cycle uses DELTA and the 32nd
                // uses D_SUM.
                sum += DELTA;
                // Additions wrap in 32 bits, and >>> keeps the right shift unsigned.
                v0 += ((v1 << 4) + a) ^ (v1 + sum) ^ ((v1 >>> 5) + b);
                v1 += ((v0 << 4) + c) ^ (v0 + sum) ^ ((v0 >>> 5) + d);
            }
        } else {
            // Decryption starts where the encryption sum ended and steps it back down after each
            // cycle, undoing v1 before v0 because encryption changed v0 first.
            int sum = D_SUM;
            for (int i = 0; i != ROUNDS; i++) {
                v1 -= ((v0 << 4) + c) ^ (v0 + sum) ^ ((v0 >>> 5) + d);
                v0 -= ((v1 << 4) + a) ^ (v1 + sum) ^ ((v1 >>> 5) + b);
                sum -= DELTA;
            }
        }
        toBytes(v0, out, outOff);
        toBytes(v1, out, outOff + 4);
        return BLOCK_SIZE;
    }

    /** Each block is enciphered on its own, so there is nothing to reset. */
    @Override
    public void reset() {
    }

    private static int toInt(byte[] in, int off) {
        // The shift by 24 drops the sign extension of the first byte, so only the other three
        // bytes need masking.
        return in[off] << 24 | (in[off + 1] & 0xFF) << 16 | (in[off + 2] & 0xFF) << 8 | (in[off + 3] & 0xFF);
    }

    private static void toBytes(int v, byte[] out, int off) {
        out[off] = (byte) (v >>> 24);
        out[off + 1] = (byte) (v >>> 16);
        out[off + 2] = (byte) (v >>> 8);
        out[off + 3] = (byte) v;
    }
}

package com.spire.pdf.packages;

/**
 * Arithmetic in GCM's field GF(2^128) on blocks held as four big-endian ints, bits taken most
 * significant first (the field element 1 is the block whose first bit alone is set), the
 * reduction adding 0xE1 followed by zeros whenever a bit falls off the end.
 */
public final class BlockMath {
    private BlockMath() {
    }

    /** The field element 1. */
    public static int[] identity() {
        return new int[] { 0x80000000, 0, 0, 0 };
    }

    /** The block of 16 bytes as four ints. */
    public static int[] toInts(byte[] block) {
        int[] words = new int[4];
        for (int i = 0; i < 4; i++) {
            words[i] = ByteReader2.readIntBE(block, i * 4);
        }
        return words;
    }

    /** Writes the four ints as the first 16 bytes of {@code out}. */
    public static void toBytes(int[] words, byte[] out) {
        for (int i = 0; i < 4; i++) {
            int w = words[i];
            out[i * 4] = (byte) (w >>> 24);
            out[i * 4 + 1] = (byte) (w >>> 16);
            out[i * 4 + 2] = (byte) (w >>> 8);
            out[i * 4 + 3] = (byte) w;
        }
    }

    /** Sets {@code x} to the product of {@code x} and {@code y}. */
    public static void multiply(int[] x, int[] y) {
        int[] z = new int[4];
        int[] v = y.clone();
        for (int i = 0; i < 128; i++) {
            if (((x[i >>> 5] >>> (31 - (i & 31))) & 1) != 0) {
                z[0] ^= v[0];
                z[1] ^= v[1];
                z[2] ^= v[2];
                z[3] ^= v[3];
            }
            boolean lsb = (v[3] & 1) != 0;
            v[3] = (v[3] >>> 1) | (v[2] << 31);
            v[2] = (v[2] >>> 1) | (v[1] << 31);
            v[1] = (v[1] >>> 1) | (v[0] << 31);
            v[0] = v[0] >>> 1;
            if (lsb) {
                v[0] ^= 0xE1000000;
            }
        }
        System.arraycopy(z, 0, x, 0, 4);
    }
}

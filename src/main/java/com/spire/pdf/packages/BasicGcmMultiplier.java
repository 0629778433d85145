package com.spire.pdf.packages;

/**
 * Multiplies blocks by the hash subkey H in GF(2^128) bit by bit, as the GCM
 * specification gives the product: bits are taken most significant first, and the
 * field's reduction adds 0xE1 followed by zeros whenever a bit falls off the end.
 */
public class BasicGcmMultiplier implements GcmMultiplier {
    private byte[] h;

    @Override
    public void init(byte[] h) {
        this.h = h.clone();
    }

    @Override
    public void multiplyH(byte[] x) {
        byte[] z = new byte[16];
        byte[] v = h.clone();
        for (int i = 0; i < 128; i++) {
            if ((x[i >> 3] & (0x80 >> (i & 7))) != 0) {
                for (int j = 0; j < 16; j++) {
                    z[j] ^= v[j];
                }
            }
            boolean lsb = (v[15] & 1) != 0;
            for (int j = 15; j > 0; j--) {
                v[j] = (byte) (((v[j] & 0xFF) >>> 1) | ((v[j - 1] & 1) << 7));
            }
            v[0] = (byte) ((v[0] & 0xFF) >>> 1);
            if (lsb) {
                v[0] ^= (byte) 0xE1;
            }
        }
        System.arraycopy(z, 0, x, 0, 16);
    }
}

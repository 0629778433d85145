package com.spire.pdf.packages;

/**
 * The key generator for Poly1305: a random 256-bit key laid out as k then r, as the TLS
 * ChaCha20-Poly1305 record cipher builds it, with r clamped. Clamping keeps only the low four
 * bits of r's bytes 3, 7, 11 and 15 and clears the low two bits of its bytes 4, 8 and 12
 * (RFC 8439, 2.5).
 */
public class KeyAdjuster extends KeyGeneratorBase {
    private static final int R_OFFSET = 16;

    @Override
    public byte[] generateKey() {
        byte[] key = super.generateKey();
        adjustKey(key);
        return key;
    }

    /** Clamps the r half of the key in place. */
    public static void adjustKey(byte[] key) {
        if (key.length != 32) {
            throw new IllegalArgumentException("Poly1305 key must be 256 bits.");
        }
        key[R_OFFSET + 3] &= 0x0F;
        key[R_OFFSET + 7] &= 0x0F;
        key[R_OFFSET + 11] &= 0x0F;
        key[R_OFFSET + 15] &= 0x0F;
        key[R_OFFSET + 4] &= (byte) 0xFC;
        key[R_OFFSET + 8] &= (byte) 0xFC;
        key[R_OFFSET + 12] &= (byte) 0xFC;
    }
}

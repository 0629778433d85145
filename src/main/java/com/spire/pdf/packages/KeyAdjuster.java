package com.spire.pdf.packages;

/**
 * Clamps the r half of a 32-byte Poly1305 key laid out as k then r, as the TLS
 * ChaCha20-Poly1305 record cipher builds it: of r's sixteen bytes, bytes 3, 7, 11 and 15 keep
 * only their low four bits and bytes 4, 8 and 12 lose their low two (RFC 8439, 2.5).
 */
public final class KeyAdjuster {
    private static final int R_OFFSET = 16;

    private KeyAdjuster() {
    }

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

package com.spire.pdf.packages;

/**
 * Odd parity and the weak-key check of DES keys (FIPS 74): a key of one, two or three 8-byte
 * DES keys is weak where any of them is one of the four weak or twelve semi-weak keys.
 */
public final class KeyParityUtil {
    private static final int DES_KEY_LENGTH = 8;

    private static final long[] WEAK_KEYS = {
            0x0101010101010101L, 0x1F1F1F1F0E0E0E0EL, 0xE0E0E0E0F1F1F1F1L, 0xFEFEFEFEFEFEFEFEL,
            0x01FE01FE01FE01FEL, 0xFE01FE01FE01FE01L, 0x1FE01FE00EF10EF1L, 0xE01FE01FF10EF10EL,
            0x01E001E001F101F1L, 0xE001E001F101F101L, 0x1FFE1FFE0EFE0EFEL, 0xFE1FFE1FFE0EFE0EL,
            0x011F011F010E010EL, 0x1F011F010E010E01L, 0xE0FEE0FEF1FEF1FEL, 0xFEE0FEE0FEF1FEF1L};

    private KeyParityUtil() {
    }

    /** Sets the lowest bit of each byte so that every byte has an odd number of set bits. */
    public static void adjustParity(byte[] key) {
        for (int i = 0; i < key.length; i++) {
            int b = key[i] & 0xFE;
            key[i] = (byte) (b | ((Integer.bitCount(b) & 1) ^ 1));
        }
    }

    public static boolean isWeakKey(byte[] key, int offset, int length) {
        for (int start = offset; start + DES_KEY_LENGTH <= offset + length; start += DES_KEY_LENGTH) {
            long value = 0;
            for (int i = 0; i < DES_KEY_LENGTH; i++) {
                value = (value << 8) | (key[start + i] & 0xFF);
            }
            for (long weak : WEAK_KEYS) {
                if (value == weak) {
                    return true;
                }
            }
        }
        return false;
    }
}

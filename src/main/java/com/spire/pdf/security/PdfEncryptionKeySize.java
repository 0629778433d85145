package com.spire.pdf.security;

/**
 * The length of the key that a document is encrypted with. Its value is the code the standard
 * security handler writes as the encryption dictionary's /V and /R (V = value, R = value + 1 for
 * RC4; V = R = value + 2 for AES) and reads back from /V: 1 for 40 bits, 2 for 128, 3 for 256.
 */
public enum PdfEncryptionKeySize {
    Key_40_Bit(1), Key_128_Bit(2), Key_256_Bit(3);

    private final int value;

    PdfEncryptionKeySize(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The key size of the given code, or null if no size has that code. */
    public static PdfEncryptionKeySize fromValue(int value) {
        for (PdfEncryptionKeySize size : values()) {
            if (size.value == value) {
                return size;
            }
        }
        return null;
    }
}

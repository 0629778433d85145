package com.spire.pdf.security;

/**
 * The length of the key that a document is encrypted with, in bits.
 */
public enum PdfEncryptionKeySize {
    Key_40_Bit(40), Key_128_Bit(128), Key_256_Bit(256);

    private final int value;

    PdfEncryptionKeySize(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The key size of the given length in bits, or null if no size has that length. */
    public static PdfEncryptionKeySize fromValue(int value) {
        for (PdfEncryptionKeySize size : values()) {
            if (size.value == value) {
                return size;
            }
        }
        return null;
    }
}

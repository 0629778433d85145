package com.spire.pdf.packages;

/**
 * The cipher of a font's encryption header ({@link EncryptionParameters}), stored there as one byte.
 */
public enum EncryptionCipher {
    DEFAULT(0);

    private final int value;

    EncryptionCipher(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The constant a header byte stands for. */
    public static EncryptionCipher fromValue(int value) {
        for (EncryptionCipher item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}

package com.spire.pdf.packages;

/**
 * The key size of a font's encryption header ({@link EncryptionParameters}), stored there as one byte.
 */
public enum EncryptionKeySize {
    DEFAULT(0);

    private final int value;

    EncryptionKeySize(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The constant a header byte stands for. */
    public static EncryptionKeySize fromValue(int value) {
        for (EncryptionKeySize item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}

package com.spire.pdf.packages;

/**
 * The key-derivation function of a font's encryption header ({@link EncryptionParameters}), stored there as one byte.
 */
public enum EncryptionKeyDerivation {
    DEFAULT(0);

    private final int value;

    EncryptionKeyDerivation(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The constant a header byte stands for. */
    public static EncryptionKeyDerivation fromValue(int value) {
        for (EncryptionKeyDerivation item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}

package com.spire.pdf.packages;

/**
 * The hash algorithm of a font's encryption header ({@link EncryptionParameters}), stored there as one byte.
 */
public enum EncryptionHashAlgorithm {
    DEFAULT(0);

    private final int value;

    EncryptionHashAlgorithm(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The constant a header byte stands for. */
    public static EncryptionHashAlgorithm fromValue(int value) {
        for (EncryptionHashAlgorithm item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}

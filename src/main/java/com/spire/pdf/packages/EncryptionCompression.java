package com.spire.pdf.packages;

/**
 * The compression applied before encryption of a font's encryption header ({@link EncryptionParameters}), stored there as one byte.
 */
public enum EncryptionCompression {
    DEFAULT(0);

    private final int value;

    EncryptionCompression(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The constant a header byte stands for. */
    public static EncryptionCompression fromValue(int value) {
        for (EncryptionCompression item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}

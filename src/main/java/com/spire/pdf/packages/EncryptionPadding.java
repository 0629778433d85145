package com.spire.pdf.packages;

/**
 * The padding scheme of a font's encryption header ({@link EncryptionParameters}), stored there as one byte.
 */
public enum EncryptionPadding {
    DEFAULT(0);

    private final int value;

    EncryptionPadding(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The constant a header byte stands for. */
    public static EncryptionPadding fromValue(int value) {
        for (EncryptionPadding item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}

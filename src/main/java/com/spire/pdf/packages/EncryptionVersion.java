package com.spire.pdf.packages;

/**
 * The header version of a font's encryption header ({@link EncryptionParameters}), stored there as one byte.
 */
public enum EncryptionVersion {
    DEFAULT(0);

    private final int value;

    EncryptionVersion(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The constant a header byte stands for. */
    public static EncryptionVersion fromValue(int value) {
        for (EncryptionVersion item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}

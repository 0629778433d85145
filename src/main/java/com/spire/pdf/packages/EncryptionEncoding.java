package com.spire.pdf.packages;

/**
 * The text encoding of a font's encryption header ({@link EncryptionParameters}), stored there as one byte.
 */
public enum EncryptionEncoding {
    DEFAULT(0);

    private final int value;

    EncryptionEncoding(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The constant a header byte stands for. */
    public static EncryptionEncoding fromValue(int value) {
        for (EncryptionEncoding item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}

package com.spire.pdf.packages;

/**
 * The message authentication code of a font's encryption header ({@link EncryptionParameters}), stored there as one byte.
 */
public enum EncryptionMacType {
    DEFAULT(0);

    private final int value;

    EncryptionMacType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The constant a header byte stands for. */
    public static EncryptionMacType fromValue(int value) {
        for (EncryptionMacType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}

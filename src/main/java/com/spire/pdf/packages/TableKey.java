package com.spire.pdf.packages;

/**
 * The keys of a parsed table map, by the number that the table stores for each.
 */
public enum TableKey {
    DEFAULT(0);

    private final int value;

    TableKey(int value) {
        this.value = value;
    }

    public static TableKey fromValue(int value) {
        for (TableKey key : values()) {
            if (key.value == value) {
                return key;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}

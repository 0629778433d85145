package com.spire.pdf.packages;

/**
 * The type of an entry in a compound file's directory: none (an unused slot), an
 * information entry, a stream, or the root storage; each with the code the directory stores.
 */
public enum EntryType {
    NONE(0),
    INFO(1),
    STREAM(2),
    Root(5);

    private final int value;

    EntryType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type with the code. */
    public static EntryType fromCode(int code) {
        for (EntryType type : values()) {
            if (type.value == code) {
                return type;
            }
        }
        throw new IllegalArgumentException(String.valueOf(code));
    }
}

package com.spire.pdf.packages;

/**
 * The kinds of entry in a cross-reference table or stream, with the type
 * number a cross-reference stream gives each: free (0), in use at a byte
 * offset (1), or kept compressed in an object stream (2).
 */
public enum CrossTableEntryType {
    FREE(0),
    Normal(1),
    COMPRESSED(2);

    public static final CrossTableEntryType Free = FREE;
    public static final CrossTableEntryType Compressed = COMPRESSED;

    private final long code;

    CrossTableEntryType(long code) {
        this.code = code;
    }

    public long getCode() {
        return this.code;
    }

    public static CrossTableEntryType fromCode(long code) {
        for (CrossTableEntryType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        throw new IllegalArgumentException(String.valueOf(code));
    }
}

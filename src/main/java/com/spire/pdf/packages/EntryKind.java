package com.spire.pdf.packages;

/**
 * The kind of an entry, each with its code. A font table entry stores its kind's code in
 * the top three bits of a 16-bit word ({@link TableEntry5}), the two indexed kinds with a
 * high index beside the low one; the other kinds tag list, range and named entries.
 */
public enum EntryKind {
    FIRST(0),
    SECOND(1),
    THIRD(2),
    FOURTH(3),
    FIFTH(4),
    SIXTH(5),
    INDEXED_FIRST(6),
    INDEXED_SECOND(7),
    DEFAULT(8),
    PRIMARY(9),
    SECONDARY(10),
    TERTIARY(11),
    TEXT(12),
    RANGE(13),
    SINGLE(14),
    NAMED(15);

    private final int code;

    EntryKind(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The kind with the code. */
    public static EntryKind fromCode(int code) {
        for (EntryKind kind : values()) {
            if (kind.code == code) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(code));
    }
}

package com.spire.pdf.packages;

/**
 * The kinds of picture that a drawing's picture store entry holds, by the numbers that
 * the entry records for them.
 */
public enum ObjectType {
    KIND_NONE(0),
    UNKNOWN(1),
    EMPTY_TYPE_A(2),
    EMPTY_TYPE_B(3),
    EMPTY_TYPE_C(4),
    JPEG(5),
    PNG(6),
    DIB(7),
    TIFF(0x11),
    JPEG_ALT(0x12);

    private final int value;

    ObjectType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The kind that the number stands for; UNKNOWN for a number that names none. */
    public static ObjectType fromIndex(int value) {
        for (ObjectType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}

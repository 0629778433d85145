package com.spire.pdf.packages;

/**
 * The size of a Word binary property modifier's operand, as the spra bits (13-15) of its sprm
 * give it ([MS-DOC] 2.2.5.1): each constant's ordinal is its spra value.
 */
public enum SprmOperandKind {
    /** spra 0: a one-byte toggle. */
    BYTE(1),
    /** spra 1: one byte. */
    SIGNED_BYTE(1),
    /** spra 2: two bytes. */
    SHORT(2),
    /** spra 3: four bytes. */
    INT(4),
    /** spra 4: two bytes. */
    UNSIGNED_SHORT(2),
    /** spra 5: two bytes. */
    CHAR(2),
    /** spra 6: a variable size, given by the operand's first byte(s). */
    DIRECT(-1),
    /** spra 7: three bytes. */
    THREE_BYTES(3);

    private final int size;

    SprmOperandKind(int size) {
        this.size = size;
    }

    /** The count of operand bytes, or -1 where the operand gives its own size. */
    public int getSize() {
        return size;
    }

    /** The kind that a sprm's spra bits give. */
    public static SprmOperandKind fromSprm(int sprm) {
        return values()[(sprm >> 13) & 7];
    }
}

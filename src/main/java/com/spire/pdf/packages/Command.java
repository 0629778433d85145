package com.spire.pdf.packages;

/**
 * A code of the CCITT fax decoding tables ({@link Tables}): the number of bits it takes, its kind
 * (a mode code, a terminating or make-up run of either colour, the end of a line; 0 where the bits
 * start no code) and its value (the run length, or the offset of a vertical mode code). A table
 * entry packs them as value << 16 | kind << 8 | length.
 */
public final class Command {
    private final int length;
    private final int type;
    private final int value;

    public Command(int length, int type, int value) {
        this.length = length;
        this.type = type;
        this.value = value;
    }

    /** The code that the table gives for the bits read (the table's index). */
    public static Command lookup(int[] table, int bits) {
        int entry = table[bits];
        return new Command(entry & 0xFF, (entry >>> 8) & 0xFF, entry >>> 16);
    }

    public int getLength() {
        return length;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}

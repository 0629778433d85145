package com.spire.pdf.packages;

/**
 * A code read from CCITT fax data, as the decoding tables of {@link Tables} give it: its kind
 * (1 pass, 2 horizontal, 3 vertical, 4 vertical to the right, 5 to the left; 7 and 8 white and
 * black terminating runs, 9 and 10 white and black make-up runs, 11 the make-up runs both colours
 * share; 12 the end of the line; 0 no code), the number of bits it takes and its value (the run
 * length, or the distance of a vertical mode).
 */
public final class Command {
    private final int type;
    private final int length;
    private final int value;

    private Command(int type, int length, int value) {
        this.type = type;
        this.length = length;
        this.value = value;
    }

    /** The code that the bits start with, from a table packed as Tables builds it. */
    public static Command lookup(int[] table, int bits) {
        int entry = bits >= 0 && bits < table.length ? table[bits] : 0;
        return new Command(entry >>> 8 & 0xFF, entry & 0xFF, entry >>> 16);
    }

    public int getType() {
        return this.type;
    }

    public int getLength() {
        return this.length;
    }

    public int getValue() {
        return this.value;
    }
}

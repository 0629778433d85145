package com.spire.pdf.packages;

/**
 * A record of flags read from a font descriptor; tells whether a bit of a
 * flags word is set.
 */
public class FontDescriptorRecord {

    /** Whether bit number bit (0 the lowest) of the flags is set. */
    public static boolean testBit(long flags, int bit) {
        return (flags >>> bit & 1L) != 0;
    }
}

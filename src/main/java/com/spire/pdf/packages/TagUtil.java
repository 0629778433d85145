package com.spire.pdf.packages;

/** Reads a font table's four-letter tag, as its table record holds it, as a number. */
public final class TagUtil {
    private TagUtil() {
    }

    /** The tag's four bytes as an unsigned 32-bit number. */
    public static long toLong(UInt32Value tag) {
        return UInt32Value.getValue(tag);
    }
}

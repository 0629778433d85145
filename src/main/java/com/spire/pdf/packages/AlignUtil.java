package com.spire.pdf.packages;

/** Alignment of sizes and offsets to a boundary. */
public final class AlignUtil {

    private AlignUtil() {
    }

    /** The bytes to add to {@code size} to reach the next multiple of {@code alignment}. */
    public static int paddingFor(int size, int alignment) {
        int rest = size % alignment;
        return rest == 0 ? 0 : alignment - rest;
    }
}

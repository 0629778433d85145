package com.spire.pdf.packages;

/**
 * Compares boxed numbers by their values.
 */
public final class ValueComparer {

    private ValueComparer() {
    }

    /** Whether both are null or both hold the same value. */
    public static boolean areEqual(Long first, Long second) {
        return first == null ? second == null : second != null && first.longValue() == second.longValue();
    }
}

package com.spire.pdf.packages;

/**
 * Helpers on int arrays: copies, comparisons, filling, a growing record table, and the
 * six-word (192-bit, least significant word first) numbers that the curve arithmetic keeps.
 */
public final class IntArrays {
    private static final long M = 0xFFFFFFFFL;

    private IntArrays() {
    }

    public static int[] copy(int[] data) {
        return data == null ? null : data.clone();
    }

    public static int[] copyArray(int[] data) {
        return copy(data);
    }

    public static boolean areEqual(int[] a, int[] b) {
        return java.util.Arrays.equals(a, b);
    }

    public static boolean arrayEquals(int[] a, int[] b) {
        return areEqual(a, b);
    }

    public static boolean contentEquals(int[] a, int[] b) {
        return areEqual(a, b);
    }

    public static void fill(int[] data, int value) {
        java.util.Arrays.fill(data, value);
    }

    /**
     * Reserves count more ints in a table whose first int holds its used length: widens the
     * array when it is too short and moves the used length on by count. The caller writes the
     * new record at the old used length.
     */
    public static int[] grow(int[] table, int count) {
        int used = table[0];
        if (used + count > table.length) {
            table = java.util.Arrays.copyOf(table, Math.max(table.length * 2, used + count));
        }
        table[0] = used + count;
        return table;
    }

    public static int[] create() {
        return new int[6];
    }

    public static int[] createWide() {
        return new int[12];
    }

    public static boolean isZero(int[] x) {
        for (int i = 0; i < 6; i++) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Adds x and y to z (six words each) and returns the carry out.
     */
    public static int addWords(int[] x, int[] y, int[] z) {
        long carry = 0;
        for (int i = 0; i < 6; i++) {
            carry += (x[i] & M) + (y[i] & M) + (z[i] & M);
            z[i] = (int) carry;
            carry >>>= 32;
        }
        return (int) carry;
    }

    /**
     * Sets zz (twelve words) to the product of x and y, where the caller has negated y, so that
     * adding zz to another product subtracts x times the original y.
     */
    public static void subtractMod(int[] x, int[] y, int[] zz) {
        SixWordMath.mul(x, y, zz);
    }
}

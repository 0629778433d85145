package com.spire.pdf.packages;

/**
 * Arithmetic on unsigned 192-bit numbers held in six 32-bit words, least significant word
 * first, and on their 384-bit (twelve-word) products.
 */
public final class SixWordMath {
    private static final long M = 0xFFFFFFFFL;

    private SixWordMath() {
    }

    public static int[] create() {
        return new int[6];
    }

    public static int[] createDouble() {
        return new int[12];
    }

    /**
     * Sets z (twelve words) to the product of x and y.
     */
    public static void mul(int[] x, int[] y, int[] z) {
        mulInto(x, 0, y, 0, z, 0);
    }

    /**
     * Sets the twelve words of z at zOff to the product of the six words of x at xOff and of y
     * at yOff.
     */
    public static void mulInto(int[] x, int xOff, int[] y, int yOff, int[] z, int zOff) {
        int[] product = new int[12];
        for (int i = 0; i < 6; i++) {
            long carry = 0;
            long xi = x[xOff + i] & M;
            for (int j = 0; j < 6; j++) {
                carry += xi * (y[yOff + j] & M) + (product[i + j] & M);
                product[i + j] = (int) carry;
                carry >>>= 32;
            }
            product[i + 6] = (int) carry;
        }
        System.arraycopy(product, 0, z, zOff, 12);
    }

    /**
     * Sets z (twelve words) to the square of x.
     */
    public static void sqr(int[] x, int[] z) {
        mulInto(x, 0, x, 0, z, 0);
    }

    public static void sqrInto(int[] x, int xOff, int[] z, int zOff) {
        mulInto(x, xOff, x, xOff, z, zOff);
    }

    /**
     * Adds the six words at uOff and at vOff, stores the sum in both places and returns the
     * carry out (0 or 1).
     */
    public static int addBoth(int[] u, int uOff, int[] v, int vOff) {
        long carry = 0;
        for (int i = 0; i < 6; i++) {
            carry += (u[uOff + i] & M) + (v[vOff + i] & M);
            u[uOff + i] = (int) carry;
            v[vOff + i] = (int) carry;
            carry >>>= 32;
        }
        return (int) carry;
    }

    /**
     * Adds the six words of x at xOff and a carry in to the six words of z at zOff, and returns
     * the carry out.
     */
    public static int addWithCarry(int[] x, int xOff, int[] z, int zOff, int carryIn) {
        long carry = carryIn & M;
        for (int i = 0; i < 6; i++) {
            carry += (x[xOff + i] & M) + (z[zOff + i] & M);
            z[zOff + i] = (int) carry;
            carry >>>= 32;
        }
        return (int) carry;
    }

    /**
     * Sets the six words of z at zOff to |x - y| and tells whether x is at least y.
     */
    public static boolean difference(int[] x, int xOff, int[] y, int yOff, int[] z, int zOff) {
        boolean xAtLeastY = true;
        for (int i = 5; i >= 0; i--) {
            long xi = x[xOff + i] & M;
            long yi = y[yOff + i] & M;
            if (xi != yi) {
                xAtLeastY = xi > yi;
                break;
            }
        }
        int[] a = xAtLeastY ? x : y;
        int aOff = xAtLeastY ? xOff : yOff;
        int[] b = xAtLeastY ? y : x;
        int bOff = xAtLeastY ? yOff : xOff;
        long borrow = 0;
        for (int i = 0; i < 6; i++) {
            borrow += (a[aOff + i] & M) - (b[bOff + i] & M);
            z[zOff + i] = (int) borrow;
            borrow >>= 32;
        }
        return xAtLeastY;
    }
}

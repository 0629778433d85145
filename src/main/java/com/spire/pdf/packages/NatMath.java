package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Unsigned 192-bit numbers kept as six 32-bit words, least significant first, and their
 * 384-bit products as twelve words; the reductions fold with a multiplier of the form
 * 2^32 + w (a prime of the form 2^192 - 2^32 - w).
 */
public class NatMath {
    private static final long M = 0xFFFFFFFFL;

    /**
     * A zeroed buffer of twelve words: it holds a six-word number in its low half, or a product of
     * two six-word numbers.
     */
    public static int[] create() {
        return new int[12];
    }

    /** z = x + y over six words; returns the carry out. */
    public static int add(int[] x, int[] y, int[] z) {
        return addWords(6, x, y, z);
    }

    /** z = x + y over twelve words; returns the carry out. */
    public static int addRaw(int[] x, int[] y, int[] z) {
        return addWords(12, x, y, z);
    }

    private static int addWords(int len, int[] x, int[] y, int[] z) {
        long c = 0;
        for (int i = 0; i < len; i++) {
            c += (x[i] & M) + (y[i] & M);
            z[i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    /** z = x - y over six words; returns -1 on a borrow, else 0. */
    public static int subtract(int[] x, int[] y, int[] z) {
        long c = 0;
        for (int i = 0; i < 6; i++) {
            c += (x[i] & M) - (y[i] & M);
            z[i] = (int) c;
            c >>= 32;
        }
        return (int) c;
    }

    /** z = z - p over six words; returns -1 on a borrow, else 0. */
    public static int subtractModulus(int[] p, int[] z) {
        return subtract(z, p, z);
    }

    /** Whether x >= y, both six-word unsigned numbers. */
    public static boolean gte(int[] x, int[] y) {
        for (int i = 5; i >= 0; i--) {
            int xi = x[i] ^ Integer.MIN_VALUE;
            int yi = y[i] ^ Integer.MIN_VALUE;
            if (xi < yi) {
                return false;
            }
            if (xi > yi) {
                return true;
            }
        }
        return true;
    }

    public static boolean isZero(int[] x) {
        for (int i = 0; i < 6; i++) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isOne(int[] x) {
        if (x[0] != 1) {
            return false;
        }
        for (int i = 1; i < 6; i++) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean areEqual(int[] x, int[] y) {
        for (int i = 5; i >= 0; i--) {
            if (x[i] != y[i]) {
                return false;
            }
        }
        return true;
    }

    /** The given bit (0 is the lowest) of a six-word number, or 0 past its top. */
    public static int getBit(int[] x, int bit) {
        int w = bit >> 5;
        if (w < 0 || w >= 6) {
            return 0;
        }
        return (x[w] >>> (bit & 31)) & 1;
    }

    public static void setZero(int[] z) {
        for (int i = 0; i < 6; i++) {
            z[i] = 0;
        }
    }

    /** Six words from a non-negative number of at most 192 bits. */
    public static int[] fromBigInteger(BigInteger x) {
        if (x.signum() < 0 || x.bitLength() > 192) {
            throw new IllegalArgumentException();
        }
        int[] z = new int[6];
        for (int i = 0; i < 6; i++) {
            z[i] = x.intValue();
            x = x.shiftRight(32);
        }
        return z;
    }

    /** The unsigned number that the words hold, least significant first. */
    public static BigInteger toBigInteger(int[] x) {
        byte[] bytes = new byte[x.length * 4];
        for (int i = 0; i < x.length; i++) {
            int w = x[i];
            int at = (x.length - 1 - i) * 4;
            bytes[at] = (byte) (w >>> 24);
            bytes[at + 1] = (byte) (w >>> 16);
            bytes[at + 2] = (byte) (w >>> 8);
            bytes[at + 3] = (byte) w;
        }
        return new BigInteger(1, bytes);
    }

    /** zz = x * y: six words by six words into twelve. */
    public static void multiplyRaw(int[] x, int[] y, int[] zz) {
        for (int i = 0; i < 12; i++) {
            zz[i] = 0;
        }
        for (int i = 0; i < 6; i++) {
            long c = 0;
            long xi = x[i] & M;
            for (int j = 0; j < 6; j++) {
                c += xi * (y[j] & M) + (zz[i + j] & M);
                zz[i + j] = (int) c;
                c >>>= 32;
            }
            zz[i + 6] = (int) c;
        }
    }

    /** zz = x * x: six words into twelve. */
    public static void squareRaw(int[] x, int[] zz) {
        multiplyRaw(x, x, zz);
    }

    /**
     * z[zOff..zOff+5] = y[yOff..yOff+5] + (2^32 + w) * x[xOff..xOff+5]; returns what stands
     * above the six words.
     */
    public static long mulAddHigh(int w, int[] x, int xOff, int[] y, int yOff, int[] z, int zOff) {
        long wv = w & M;
        long c = 0;
        long previous = 0;
        for (int i = 0; i < 6; i++) {
            long xi = x[xOff + i] & M;
            c += wv * xi + (y[yOff + i] & M) + previous;
            z[zOff + i] = (int) c;
            c >>>= 32;
            previous = xi;
        }
        return c + previous;
    }

    /** z[zOff..zOff+5] += (2^32 + w) * cc, for cc below 2^64; returns the carry out. */
    public static int addCarry(int w, long cc, int[] z, int zOff) {
        long wv = w & M;
        long lo = cc & M;
        long hi = cc >>> 32;
        long low = wv * lo;
        long c = (z[zOff] & M) + (low & M);
        z[zOff] = (int) c;
        c >>>= 32;
        c += (z[zOff + 1] & M) + (low >>> 32) + (wv * hi & M) + lo;
        z[zOff + 1] = (int) c;
        c >>>= 32;
        c += (z[zOff + 2] & M) + (wv * hi >>> 32) + hi;
        z[zOff + 2] = (int) c;
        c >>>= 32;
        return carryUp(c, z, zOff + 3, zOff + 6);
    }

    /** z[zOff..zOff+5] += (2^32 + w) * x, x unsigned; returns the carry out. */
    public static int mulSmall(int w, int x, int[] z, int zOff) {
        long wv = w & M;
        long xv = x & M;
        long product = wv * xv;
        long c = (z[zOff] & M) + (product & M);
        z[zOff] = (int) c;
        c >>>= 32;
        c += (z[zOff + 1] & M) + (product >>> 32) + xv;
        z[zOff + 1] = (int) c;
        c >>>= 32;
        return carryUp(c, z, zOff + 2, zOff + 6);
    }

    private static int carryUp(long c, int[] z, int from, int to) {
        for (int i = from; i < to && c != 0; i++) {
            c += z[i] & M;
            z[i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }
}

/*
 * Numbers are plain int arrays that callers allocate with the create methods and pass in as
 * outputs, so no method keeps state between calls. Words are read as unsigned: the arithmetic
 * methods mask each one with M into a long, and the carry travels in the upper half of that long
 * from word to word. Many methods only forward to another under a second name and give the same
 * result. The multiply routines build the fourteen-word product in a scratch array and copy it out
 * at the end. The word-add helpers add a product by 2^32 + w into an accumulator in place.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Arithmetic on unsigned 224-bit numbers held in seven 32-bit words, least significant word
 * first, and on their 448-bit (fourteen-word) products. Additions return the carry out,
 * subtractions the borrow (0 or -1).
 */
public final class BigWordUtil {
    /**
     * Word count of one number; wide products use LEN << 1, that is fourteen words.
     */
    private static final int LEN = 7;
    /**
     * Mask that turns a signed int word into its unsigned value in a long.
     */
    private static final long M = 0xFFFFFFFFL;

    private BigWordUtil() {
    }

    /** Hidden strings stay hidden: the argument is returned as it is. */
    public static String decodeString(String s) {
        return s;
    }

    /** Hidden strings stay hidden: the argument is returned as it is. */
    public static String decode(String s) {
        return s;
    }

    public static int[] create() {
        // Seven words, all zero.
        return new int[LEN];
    }

    public static int[] newLimbs() {
        return new int[LEN];
    }

    public static int[] createWide() {
        // Fourteen words, wide enough for the full product of two seven-word numbers.
        return new int[LEN << 1];
    }

    public static int[] createWords() {
        return new int[LEN << 1];
    }

    public static void copy(int[] x, int[] z) {
        // Copies exactly seven words, so extra words of a wider z keep their values.
        System.arraycopy(x, 0, z, 0, LEN);
    }

    public static void setZero(int[] z) {
        for (int i = 0; i < LEN; i++) {
            z[i] = 0;
        }
    }

    public static void zero(int[] z) {
        setZero(z);
    }

    public static boolean isZero(int[] x) {
        for (int i = 0; i < LEN; i++) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isOne(int[] x) {
        // The low word is checked first so most values fail without a scan.
        if (x[0] != 1) {
            return false;
        }
        for (int i = 1; i < LEN; i++) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean areEqual(int[] x, int[] y) {
        // Compares from the top word down; only equality matters, so the order changes just where
        // a mismatch is found.
        for (int i = LEN - 1; i >= 0; i--) {
            if (x[i] != y[i]) {
                return false;
            }
        }
        return true;
    }

    public static boolean equalLimbs(int[] x, int[] y) {
        return areEqual(x, y);
    }

    public static boolean wordsEqual(int[] x, int[] y) {
        return areEqual(x, y);
    }

    public static boolean greaterOrEqual(int[] x, int[] y) {
        for (int i = LEN - 1; i >= 0; i--) {
            // Flipping the sign bit makes signed comparison order words as unsigned: 0xFFFFFFFF
            // becomes the largest int and 0 the smallest.
            int a = x[i] ^ Integer.MIN_VALUE;
            int b = y[i] ^ Integer.MIN_VALUE;
            if (a < b) {
                return false;
            }
            if (a > b) {
                return true;
            }
        }
        // All words equal, so x >= y holds.
        return true;
    }

    public static int getBit(int[] x, int bit) {
        if (bit == 0) {
            return x[0] & 1;
        }
        // Bit 37, for example, selects word 1 and bit 5 within it; indexes past the seven words,
        // or negative ones, read as 0.
        int w = bit >> 5;
        if (w < 0 || w >= LEN) {
            return 0;
        }
        return (x[w] >>> (bit & 31)) & 1;
    }

    /** The seven words of a non-negative value below 2^224. */
    public static int[] fromBigInteger(BigInteger x) {
        // A negative value or one of more than 224 bits has no seven-word form.
        if (x.signum() < 0 || x.bitLength() > LEN * 32) {
            throw new IllegalArgumentException();
        }
        int[] z = create();
        // intValue gives the low 32 bits; the loop ends once the value is zero, at most seven
        // times after the check above, and zero leaves all words 0.
        for (int i = 0; x.signum() != 0; i++) {
            z[i] = x.intValue();
            x = x.shiftRight(32);
        }
        return z;
    }

    public static int[] bigIntegerToWords(BigInteger x) {
        return fromBigInteger(x);
    }

    public static BigInteger toBigInteger(int[] x) {
        byte[] bytes = new byte[LEN << 2];
        for (int i = 0; i < LEN; i++) {
            int w = x[i];
            // Word 0 goes to bytes 24 to 27, the end of the big-endian array, and word 6 to bytes
            // 0 to 3.
            int at = (LEN - 1 - i) << 2;
            bytes[at] = (byte) (w >>> 24);
            bytes[at + 1] = (byte) (w >>> 16);
            bytes[at + 2] = (byte) (w >>> 8);
            bytes[at + 3] = (byte) w;
        }
        // Signum 1 keeps a set top bit from being read as a minus sign.
        return new BigInteger(1, bytes);
    }

    /** z = x + y; returns the carry. */
    public static int add(int[] x, int[] y, int[] z) {
        long c = 0;
        for (int i = 0; i < LEN; i++) {
            c += (x[i] & M) + (y[i] & M);
            z[i] = (int) c;
            // The unsigned shift leaves a carry of 0 or 1 for the next word.
            c >>>= 32;
        }
        return (int) c;
    }

    public static int addWords(int[] x, int[] y, int[] z) {
        return add(x, y, z);
    }

    /** z = x - y; returns the borrow. */
    public static int subtract(int[] x, int[] y, int[] z) {
        long c = 0;
        for (int i = 0; i < LEN; i++) {
            c += (x[i] & M) - (y[i] & M);
            z[i] = (int) c;
            // The signed shift keeps a borrow as -1: 0 - 1 stores 0xFFFFFFFF and carries -1 into
            // the next word.
            c >>= 32;
        }
        return (int) c;
    }

    public static int subtractWords(int[] x, int[] y, int[] z) {
        return subtract(x, y, z);
    }

    /** z -= x, taking the modulus x from z; returns the borrow. */
    public static int subtractP(int[] x, int[] z) {
        return subtract(z, x, z);
    }

    /** zz (fourteen words) = x * y. */
    public static void multiply(int[] x, int[] y, int[] zz) {
        // The product builds in a scratch array, so zz may be the same array as x or y.
        int[] p = new int[LEN << 1];
        for (int i = 0; i < LEN; i++) {
            long c = 0;
            long xi = x[i] & M;
            for (int j = 0; j < LEN; j++) {
                // At most (2^32-1)^2 + 2(2^32-1) = 2^64-1, which fits the long read as unsigned.
                c += xi * (y[j] & M) + (p[i + j] & M);
                p[i + j] = (int) c;
                c >>>= 32;
            }
            // Row i has only written up to word i + 6, so word i + 7 is still zero and can be set
            // directly.
            p[i + LEN] = (int) c;
        }
        // zz needs at least fourteen words.
        System.arraycopy(p, 0, zz, 0, p.length);
    }

    public static void multiplyFull(int[] x, int[] y, int[] zz) {
        multiply(x, y, zz);
    }

    public static void square(int[] x, int[] zz) {
        multiply(x, x, zz);
    }

    public static void squareWords(int[] x, int[] zz) {
        multiply(x, x, zz);
    }

    /** zz (fourteen words) += x * y; returns the carry. */
    public static int multiplyAddTo(int[] x, int[] y, int[] zz) {
        int[] p = createWide();
        multiply(x, y, p);
        long c = 0;
        // Adds across all fourteen words; the carry returned is 0 or 1.
        for (int i = 0; i < p.length; i++) {
            c += (zz[i] & M) + (p[i] & M);
            zz[i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    public static int multiplyWords(int[] x, int[] y, int[] zz) {
        return multiplyAddTo(x, y, zz);
    }

    /**
     * z[zOff..] = (2^32 + w) * x[xOff..] + y[yOff..], seven words each; returns the rest above
     * the seven words.
     */
    public static long multiplyWordsAdd(int w, int[] x, int xOff, int[] y, int yOff, int[] z, int zOff) {
        long c = 0;
        long wl = w & M;
        long prev = 0;
        for (int i = 0; i < LEN; i++) {
            long xi = x[xOff + i] & M;
            // prev is the previous x word, which supplies the 2^32 * x part; for w = 1, x = 1, y =
            // 0 the words come out 1, 1, giving 2^32 + 1.
            c += wl * xi + prev + (y[yOff + i] & M);
            z[zOff + i] = (int) c;
            c >>>= 32;
            prev = xi;
        }
        // The carry plus the top x word, which the 2^32 shift pushes above the seven words.
        return c + prev;
    }

    /** z[zOff..] += (2^32 + w) * y for a value y of up to 64 bits; returns the carry. */
    public static int multiplyDoubleWordAdd(int w, long y, int[] z, int zOff) {
        long wl = w & M;
        long y0 = y & M;
        // y0 and y1 are the low and high words of y: z[0] takes w*y0, z[1] takes w*y1 + y0, and
        // z[2] takes y1.
        long y1 = y >>> 32;
        long c = wl * y0 + (z[zOff] & M);
        z[zOff] = (int) c;
        c >>>= 32;
        c += wl * y1 + y0 + (z[zOff + 1] & M);
        z[zOff + 1] = (int) c;
        c >>>= 32;
        c += y1 + (z[zOff + 2] & M);
        z[zOff + 2] = (int) c;
        c >>>= 32;
        // A nonzero carry moves on into the words above the three touched here.
        return c == 0 ? 0 : carryFrom(z, zOff + 3, c);
    }

    /** z[zOff..] += (2^32 + w) * x for one word x; returns the carry. */
    public static int multiplyWordAdd(int w, int x, int[] z, int zOff) {
        long xl = x & M;
        long c = (w & M) * xl + (z[zOff] & M);
        z[zOff] = (int) c;
        c >>>= 32;
        // The x added one word up is the 2^32 * x part.
        c += xl + (z[zOff + 1] & M);
        z[zOff + 1] = (int) c;
        c >>>= 32;
        return c == 0 ? 0 : carryFrom(z, zOff + 2, c);
    }

    private static int carryFrom(int[] z, int from, long c) {
        // Stops at index LEN or as soon as the carry is absorbed.
        for (int i = from; i < LEN && c != 0; i++) {
            c += z[i] & M;
            z[i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }
}

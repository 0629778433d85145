/*
 * Adds, subtracts, compares, converts and multiplies fixed-size unsigned numbers stored as int
 * arrays with the least significant 32-bit word at index 0. The arithmetic routines mask each word
 * with M so a signed int is read as unsigned, and run a long accumulator whose upper half becomes
 * the next carry or borrow. Products need a 16-word array from createExt, createWide or newLimbs.
 * No state is shared: every method works only on the arrays passed in.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Arithmetic on 256-bit unsigned numbers held as 8 little-endian 32-bit words, and on their
 * 512-bit products held as 16 words, for the prime fields of the elliptic curves. Sums and
 * differences return the carry or borrow out of the top word. It also hands back the
 * library's hidden strings as they are.
 */
public class FieldArith {
    /**
     * Masks an int to its unsigned value as a long, e.g. -1 & M = 4294967295.
     */
    private static final long M = 0xFFFFFFFFL;

    public static String decodeString(String value) {
        return value;
    }

    public static String decodeText(String value) {
        return value;
    }

    public static int[] create() {
        return new int[8];
    }

    public static int[] newLimbs() {
        return new int[16];
    }

    public static int[] createExt() {
        return new int[16];
    }

    public static int[] createWide() {
        return new int[16];
    }

    /** z = x + y; returns the carry. */
    public static int add(int[] x, int[] y, int[] z) {
        long c = 0;
        for (int i = 0; i < 8; ++i) {
            // Each step is at most 2 * (2^32 - 1) + 1, well inside a long; e.g. two words of
            // 0xFFFFFFFF with carry 1 give 0x1FFFFFFFF, storing 0xFFFFFFFF and carrying 1.
            c += (x[i] & M) + (y[i] & M);
            z[i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    public static int addRaw(int[] x, int[] y, int[] z) {
        return add(x, y, z);
    }

    public static int addInts(int[] x, int[] y, int[] z) {
        return add(x, y, z);
    }

    /** z += x + y; returns the carry. */
    public static int addBothTo(int[] x, int[] y, int[] z) {
        long c = 0;
        for (int i = 0; i < 8; ++i) {
            // With three addends the carry into each step can reach 2, so the returned carry is 0,
            // 1 or 2.
            c += (x[i] & M) + (y[i] & M) + (z[i] & M);
            z[i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    /** z += x; returns the carry. */
    public static int addTo(int[] x, int[] z) {
        return addToWithCarry(x, 0, z, 0, 0);
    }

    /** z[zOff..] += x[xOff..] + cIn over 8 words; returns the carry. */
    public static int addToWithCarry(int[] x, int xOff, int[] z, int zOff, int cIn) {
        // The incoming carry is masked, so it is added as an unsigned word.
        long c = cIn & M;
        for (int i = 0; i < 8; ++i) {
            c += (x[xOff + i] & M) + (z[zOff + i] & M);
            z[zOff + i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    /** Sets both u[uOff..] and v[vOff..] to their sum; returns the carry. */
    public static int addToEachOther(int[] u, int uOff, int[] v, int vOff) {
        long c = 0;
        for (int i = 0; i < 8; ++i) {
            c += (u[uOff + i] & M) + (v[vOff + i] & M);
            u[uOff + i] = (int) c;
            v[vOff + i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    /** z = x - y; returns the borrow, -1 or 0. */
    public static int subtract(int[] x, int[] y, int[] z) {
        return sub(x, 0, y, 0, z, 0);
    }

    public static int subtractInts(int[] x, int[] y, int[] z) {
        return sub(x, 0, y, 0, z, 0);
    }

    /** z -= x; returns the borrow, -1 or 0. */
    public static int subtractFrom(int[] x, int[] z) {
        // z is both minuend and result, which works because sub reads each word before writing it.
        return sub(z, 0, x, 0, z, 0);
    }

    private static int sub(int[] x, int xOff, int[] y, int yOff, int[] z, int zOff) {
        long c = 0;
        for (int i = 0; i < 8; ++i) {
            // The signed shift keeps a borrow as -1 in the accumulator, so it is subtracted from
            // the next word; e.g. 0 - 1 stores 0xFFFFFFFF and carries -1.
            c += (x[xOff + i] & M) - (y[yOff + i] & M);
            z[zOff + i] = (int) c;
            c >>= 32;
        }
        return (int) c;
    }

    private static boolean gte(int[] x, int xOff, int[] y, int yOff) {
        for (int i = 7; i >= 0; --i) {
            // Flipping the sign bit maps unsigned order onto signed order, so 0x80000000 compares
            // above 0x7FFFFFFF.
            int xi = x[xOff + i] ^ Integer.MIN_VALUE;
            int yi = y[yOff + i] ^ Integer.MIN_VALUE;
            if (xi < yi) {
                return false;
            }
            if (xi > yi) {
                return true;
            }
        }
        // Equal numbers count as x at least y.
        return true;
    }

    /** z = |x - y|; true when x is at least y. */
    public static boolean diff(int[] x, int xOff, int[] y, int yOff, int[] z, int zOff) {
        // The larger number is always the minuend, so sub never borrows and z gets the magnitude.
        boolean pos = gte(x, xOff, y, yOff);
        if (pos) {
            sub(x, xOff, y, yOff, z, zOff);
        } else {
            sub(y, yOff, x, xOff, z, zOff);
        }
        return pos;
    }

    public static boolean isAtLeast(int[] x, int[] y) {
        return gte(x, 0, y, 0);
    }

    public static boolean isGreaterOrEqual(int[] x, int[] y) {
        return gte(x, 0, y, 0);
    }

    public static boolean areEqual(int[] x, int[] y) {
        for (int i = 7; i >= 0; --i) {
            if (x[i] != y[i]) {
                return false;
            }
        }
        return true;
    }

    public static boolean isZero(int[] x) {
        for (int i = 0; i < 8; ++i) {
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
        for (int i = 1; i < 8; ++i) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public static int getBit(int[] x, int bit) {
        if (bit == 0) {
            return x[0] & 1;
        }
        int w = bit >> 5;
        // Bits below 0 or past 255 read as 0 rather than indexing outside the eight words.
        if (w < 0 || w >= 8) {
            return 0;
        }
        return (x[w] >>> (bit & 31)) & 1;
    }

    public static void clear(int[] z) {
        for (int i = 0; i < 8; ++i) {
            z[i] = 0;
        }
    }

    public static void setZero(int[] z) {
        clear(z);
    }

    public static int[] fromBigInteger(BigInteger x) {
        // Only values from 0 to 2^256 - 1 fit in eight words.
        if (x.signum() < 0 || x.bitLength() > 256) {
            throw new IllegalArgumentException();
        }
        int[] z = create();
        // The loop stops once the rest is zero, leaving higher words at the zero that create gave;
        // intValue takes the low 32 bits.
        for (int i = 0; i < 8 && x.signum() != 0; ++i) {
            z[i] = x.intValue();
            x = x.shiftRight(32);
        }
        return z;
    }

    public static BigInteger toBigInteger(int[] x) {
        byte[] bytes = new byte[32];
        for (int i = 0; i < 8; ++i) {
            int w = x[i];
            if (w != 0) {
                // Word i fills big-endian bytes 28 - 4i to 31 - 4i, e.g. word 0 lands in bytes 28
                // to 31; zero words are skipped since the array starts zeroed.
                int at = (7 - i) << 2;
                bytes[at] = (byte) (w >>> 24);
                bytes[at + 1] = (byte) (w >>> 16);
                bytes[at + 2] = (byte) (w >>> 8);
                bytes[at + 3] = (byte) w;
            }
        }
        // Sign 1 reads the bytes as a magnitude even when the top bit is set.
        return new BigInteger(1, bytes);
    }

    /** zz[zzOff..zzOff+16) = x[xOff..xOff+8) * y[yOff..yOff+8). */
    public static void mulAt(int[] x, int xOff, int[] y, int yOff, int[] zz, int zzOff) {
        // zz is cleared first because each row adds into it, so zz must not overlap x or y.
        for (int i = 0; i < 16; ++i) {
            zz[zzOff + i] = 0;
        }
        for (int i = 0; i < 8; ++i) {
            long c = 0, xi = x[xOff + i] & M;
            for (int j = 0; j < 8; ++j) {
                // The sum can reach 2^64 - 1, past a signed long, but only the low word is stored
                // and the unsigned shift keeps the carry exact.
                c += xi * (y[yOff + j] & M) + (zz[zzOff + i + j] & M);
                zz[zzOff + i + j] = (int) c;
                c >>>= 32;
            }
            // Row i's last carry goes to word i + 8, which no earlier row has written, so it is
            // stored rather than added.
            zz[zzOff + i + 8] = (int) c;
        }
    }

    public static void mul(int[] x, int[] y, int[] zz) {
        mulAt(x, 0, y, 0, zz, 0);
    }

    public static void multiply(int[] x, int[] y, int[] zz) {
        mulAt(x, 0, y, 0, zz, 0);
    }

    public static void multiplyToExt(int[] x, int[] y, int[] zz) {
        mulAt(x, 0, y, 0, zz, 0);
    }

    public static void sqrAt(int[] x, int xOff, int[] zz, int zzOff) {
        mulAt(x, xOff, x, xOff, zz, zzOff);
    }

    public static void sqr(int[] x, int[] zz) {
        mulAt(x, 0, x, 0, zz, 0);
    }

    public static void square(int[] x, int[] zz) {
        mulAt(x, 0, x, 0, zz, 0);
    }

    /** zz += x * y over 16 words; returns the carry out of the top word. */
    public static int multiplyAddTo(int[] x, int[] y, int[] zz) {
        long zc = 0;
        for (int i = 0; i < 8; ++i) {
            long c = 0, xi = x[i] & M;
            for (int j = 0; j < 8; ++j) {
                c += xi * (y[j] & M) + (zz[i + j] & M);
                zz[i + j] = (int) c;
                c >>>= 32;
            }
            // Unlike mulAt, word i + 8 already holds part of zz, so the row carry is added to it,
            // with zc carrying on into the next row's top word.
            zc += c + (zz[i + 8] & M);
            zz[i + 8] = (int) zc;
            zc >>>= 32;
        }
        return (int) zc;
    }

    /** z = x * z + y, x a single word; returns the word carried out. */
    public static int multiplyByScalar(int x, int[] y, int[] z) {
        long c = 0, xVal = x & M;
        for (int i = 0; i < 8; ++i) {
            // Each word of z is read before it is written, so y may be z itself.
            c += xVal * (z[i] & M) + (y[i] & M);
            z[i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }
}

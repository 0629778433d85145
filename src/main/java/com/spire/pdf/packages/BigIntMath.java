package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Arithmetic on unsigned numbers of any fixed number of 32-bit words, least significant word
 * first. Additions return the carry out (0 or 1), subtractions the borrow (0 or -1), and the
 * shifts the bits shifted out.
 */
public final class BigIntMath {
    private static final long M = 0xFFFFFFFFL;

    private BigIntMath() {
    }

    // ---- creation, copies and conversions

    public static int[] create(int len) {
        return new int[len];
    }

    public static int[] newLimbs(int len) {
        return new int[len];
    }

    public static int[] newWords(int len) {
        return new int[len];
    }

    public static int[] createWords(int len) {
        return new int[len];
    }

    public static int[] allocateArray(int len) {
        return new int[len];
    }

    public static int[] copy(int len, int[] x) {
        int[] z = new int[len];
        System.arraycopy(x, 0, z, 0, len);
        return z;
    }

    public static void setZero(int len, int[] z) {
        for (int i = 0; i < len; i++) {
            z[i] = 0;
        }
    }

    /** The words of a non-negative value of at most the given number of bits. */
    public static int[] toWords(int bits, BigInteger x) {
        if (x.signum() < 0 || x.bitLength() > bits) {
            throw new IllegalArgumentException();
        }
        int[] z = new int[(bits + 31) >> 5];
        for (int i = 0; x.signum() != 0; i++) {
            z[i] = x.intValue();
            x = x.shiftRight(32);
        }
        return z;
    }

    public static int[] toIntArray(int bits, BigInteger x) {
        return toWords(bits, x);
    }

    public static BigInteger toBigInteger(int len, int[] x) {
        byte[] bytes = new byte[len << 2];
        for (int i = 0; i < len; i++) {
            int w = x[i];
            int at = (len - 1 - i) << 2;
            bytes[at] = (byte) (w >>> 24);
            bytes[at + 1] = (byte) (w >>> 16);
            bytes[at + 2] = (byte) (w >>> 8);
            bytes[at + 3] = (byte) w;
        }
        return new BigInteger(1, bytes);
    }

    public static BigInteger fromIntArray(int len, int[] x) {
        return toBigInteger(len, x);
    }

    /** The magnitude of a non-negative value, without a leading sign byte. */
    public static byte[] bigIntegerToBytesUnsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0) {
            byte[] tmp = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, tmp, 0, tmp.length);
            return tmp;
        }
        return bytes;
    }

    /** A value drawn evenly from min to max, both included. */
    public static BigInteger randomRange(BigInteger min, BigInteger max, SecureRandom random) {
        int cmp = min.compareTo(max);
        if (cmp >= 0) {
            if (cmp > 0) {
                throw new IllegalArgumentException();
            }
            return min;
        }
        BigInteger range = max.subtract(min);
        BigInteger r;
        do {
            r = new BigInteger(range.bitLength(), random);
        } while (r.compareTo(range) > 0);
        return r.add(min);
    }

    /** Hidden strings stay hidden: the argument is returned as it is. */
    public static String decodeString(String s) {
        return s;
    }

    // ---- tests and comparisons

    public static boolean isZero(int len, int[] x) {
        for (int i = 0; i < len; i++) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isOne(int len, int[] x) {
        if (x[0] != 1) {
            return false;
        }
        for (int i = 1; i < len; i++) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean equal(int len, int[] x, int[] y) {
        for (int i = len - 1; i >= 0; i--) {
            if (x[i] != y[i]) {
                return false;
            }
        }
        return true;
    }

    public static boolean equalsRaw(int len, int[] x, int[] y) {
        return compareRaw(len, x, y) >= 0;
    }

    /** -1, 0 or 1 as x is below, equal to or above y. */
    public static int compareRaw(int len, int[] x, int[] y) {
        for (int i = len - 1; i >= 0; i--) {
            int a = x[i] ^ Integer.MIN_VALUE;
            int b = y[i] ^ Integer.MIN_VALUE;
            if (a < b) {
                return -1;
            }
            if (a > b) {
                return 1;
            }
        }
        return 0;
    }

    public static boolean isGreaterOrEqual(int len, int[] x, int[] y) {
        return compareRaw(len, x, y) >= 0;
    }

    public static boolean isAtLeast(int len, int[] x, int[] y) {
        return compareRaw(len, x, y) >= 0;
    }

    public static boolean greaterOrEqual(int len, int[] x, int[] y) {
        return compareRaw(len, x, y) >= 0;
    }

    public static boolean geWords(int len, int[] x, int[] y) {
        return compareRaw(len, x, y) >= 0;
    }

    public static boolean compareAtLeast(int len, int[] x, int[] y) {
        return compareRaw(len, x, y) >= 0;
    }

    public static boolean isSpecial(int len, int[] x, int[] y) {
        return compareRaw(len, x, y) >= 0;
    }

    public static int getBit(int[] x, int bit) {
        int w = bit >>> 5;
        if (w >= x.length) {
            return 0;
        }
        return (x[w] >>> (bit & 31)) & 1;
    }

    // ---- additions

    private static int addAt(int len, int[] x, int xOff, int[] y, int yOff, int[] z, int zOff, long c) {
        for (int i = 0; i < len; i++) {
            c += (x[xOff + i] & M) + (y[yOff + i] & M);
            z[zOff + i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    /** z = x + y; returns the carry. */
    public static int add(int len, int[] x, int[] y, int[] z) {
        return addAt(len, x, 0, y, 0, z, 0, 0);
    }

    public static int addRaw(int len, int[] x, int[] y, int[] z) {
        return add(len, x, y, z);
    }

    public static int addWithCarry(int len, int[] x, int[] y, int[] z) {
        return add(len, x, y, z);
    }

    public static int addWordsWide(int len, int[] x, int[] y, int[] z) {
        return add(len, x, y, z);
    }

    /** z += x; returns the carry. */
    public static int addTo(int len, int[] x, int[] z) {
        return addAt(len, x, 0, z, 0, z, 0, 0);
    }

    /** z[zOff..] += x[xOff..]; returns the carry. */
    public static int addTo(int len, int[] x, int xOff, int[] z, int zOff) {
        return addAt(len, x, xOff, z, zOff, z, zOff, 0);
    }

    public static int addInto(int len, int[] x, int[] z) {
        return increment(len, x, z);
    }

    public static int addInto(int len, int[] x, int xOff, int[] z, int zOff) {
        return addTo(len, x, xOff, z, zOff);
    }

    public static int addRawWord(int len, int[] x, int[] z) {
        return addTo(len, x, z);
    }

    public static int addRawMod(int len, int[] x, int[] z) {
        return addTo(len, x, z);
    }

    /** z += the first len words of xx; returns the carry. */
    public static int sumHighWords(int len, int[] xx, int[] z) {
        return addTo(len, xx, z);
    }

    /** z += x + y; returns the carry (0 to 2). */
    public static int addBothTo(int len, int[] x, int[] y, int[] z) {
        long c = 0;
        for (int i = 0; i < len; i++) {
            c += (x[i] & M) + (y[i] & M) + (z[i] & M);
            z[i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    /** z += x + y, a sum of several multiples kept in place; returns the carry. */
    public static int multiplyCarry(int len, int[] x, int[] y, int[] z) {
        return addBothTo(len, x, y, z);
    }

    /** z += x (one word); returns the carry. */
    public static int addWord(int len, int x, int[] z) {
        return addWordAt(len, x, z, 0);
    }

    public static int mulAddInt(int len, int x, int[] z) {
        return addWordAt(len, x, z, 0);
    }

    /** Adds the word x to z at word zPos; returns the carry. */
    public static int addWordAt(int len, int x, int[] z, int zPos) {
        long c = (x & M) + (z[zPos] & M);
        z[zPos] = (int) c;
        c >>>= 32;
        return c == 0 ? 0 : incAt(len, z, zPos + 1);
    }

    private static int incAt(int len, int[] z, int zPos) {
        for (int i = zPos; i < len; i++) {
            if (++z[i] != 0) {
                return 0;
            }
        }
        return 1;
    }

    private static int decAt(int len, int[] z, int zPos) {
        for (int i = zPos; i < len; i++) {
            if (--z[i] != -1) {
                return 0;
            }
        }
        return -1;
    }

    /** Adds one to z from word zPos; returns the carry. */
    public static int propagateCarry(int len, int[] z, int zPos) {
        return incAt(len, z, zPos);
    }

    public static int incrementAt(int len, int[] z, int zPos) {
        return incAt(len, z, zPos);
    }

    public static int incrementFrom(int len, int[] z, int zPos) {
        return incAt(len, z, zPos);
    }

    public static int subRawWord(int len, int[] z, int zPos) {
        return incAt(len, z, zPos);
    }

    /** Takes one from z from word zPos; returns the borrow. */
    public static int propagateBorrow(int len, int[] z, int zPos) {
        return decAt(len, z, zPos);
    }

    public static int decrementAt(int len, int[] z, int zPos) {
        return decAt(len, z, zPos);
    }

    public static int decrementFrom(int len, int[] z, int zPos) {
        return decAt(len, z, zPos);
    }

    public static int subMod(int len, int[] z, int zPos) {
        return decAt(len, z, zPos);
    }

    /** Takes one from z, the correction after a negative difference; returns the borrow. */
    public static int correction(int len, int[] z) {
        return decAt(len, z, 0);
    }

    /** Subtracts the all-ones prime 2^(32 len) - 1 from z by adding one; returns the carry. */
    public static int subtractPrime(int len, int[] z) {
        return incAt(len, z, 0);
    }

    /** z = x + 1; returns the carry. */
    public static int increment(int len, int[] x, int[] z) {
        int i = 0;
        while (i < len) {
            int w = x[i] + 1;
            z[i] = w;
            i++;
            if (w != 0) {
                System.arraycopy(x, i, z, i, len - i);
                return 0;
            }
        }
        return 1;
    }

    public static int incrementCopy(int len, int[] x, int[] z) {
        return increment(len, x, z);
    }

    /** z += 2^32 + x, the 33-bit complement of a modulus just below a power of two. */
    public static int addSmall(int len, int x, int[] z) {
        long c = (z[0] & M) + (x & M);
        z[0] = (int) c;
        c >>>= 32;
        c += (z[1] & M) + 1L;
        z[1] = (int) c;
        c >>>= 32;
        return c == 0 ? 0 : incAt(len, z, 2);
    }

    public static int addSmallTo(int len, int x, int[] z) {
        return addSmall(len, x, z);
    }

    // ---- subtractions

    private static int subAt(int len, int[] x, int xOff, int[] y, int yOff, int[] z, int zOff, long c) {
        for (int i = 0; i < len; i++) {
            c += (x[xOff + i] & M) - (y[yOff + i] & M);
            z[zOff + i] = (int) c;
            c >>= 32;
        }
        return (int) c;
    }

    /** z = x - y; returns the borrow. */
    public static int subtract(int len, int[] x, int[] y, int[] z) {
        return subAt(len, x, 0, y, 0, z, 0, 0);
    }

    public static int subtractInto(int len, int[] x, int[] y, int[] z) {
        return subtract(len, x, y, z);
    }

    public static int combineRaw(int len, int[] x, int[] y, int[] z) {
        return subtract(len, x, y, z);
    }

    public static int subtractWordsWide(int len, int[] x, int[] y, int[] z) {
        return subtract(len, x, y, z);
    }

    /** z -= x; returns the borrow. */
    public static int subtractFrom(int len, int[] x, int[] z) {
        return subAt(len, z, 0, x, 0, z, 0, 0);
    }

    public static int subtractInPlace(int len, int[] x, int[] z) {
        return subtractFrom(len, x, z);
    }

    public static int subtractRaw(int len, int[] x, int[] z) {
        return subtractFrom(len, x, z);
    }

    public static int subtractModulus(int len, int[] x, int[] z) {
        return subtractFrom(len, x, z);
    }

    public static int subtractModulusCheck(int len, int[] x, int[] z) {
        return subtractFrom(len, x, z);
    }

    /** z -= x + borrowIn; returns the borrow. */
    public static int subtractInto(int len, int[] x, int borrowIn, int[] z) {
        return subAt(len, z, 0, x, 0, z, 0, -(borrowIn & M));
    }

    /** z[zOff..] -= x[xOff..]; returns the borrow. */
    public static int subFrom(int len, int[] x, int xOff, int[] z, int zOff) {
        return subAt(len, z, zOff, x, xOff, z, zOff, 0);
    }

    public static int subtractInto(int len, int[] x, int xOff, int[] z, int zOff) {
        return subFrom(len, x, xOff, z, zOff);
    }

    /** z -= 2^32 + x; returns the borrow. */
    public static int subtractSmallFrom(int len, int x, int[] z) {
        long c = (z[0] & M) - (x & M);
        z[0] = (int) c;
        c >>= 32;
        c += (z[1] & M) - 1L;
        z[1] = (int) c;
        c >>= 32;
        return c == 0 ? 0 : decAt(len, z, 2);
    }

    public static int subSmall2(int len, int x, int[] z) {
        return subtractSmallFrom(len, x, z);
    }

    // ---- products

    private static void mulInto(int len, int[] x, int xOff, int[] y, int[] zz) {
        int[] p = new int[len << 1];
        for (int i = 0; i < len; i++) {
            long c = 0;
            long xi = x[xOff + i] & M;
            for (int j = 0; j < len; j++) {
                c += xi * (y[j] & M) + (p[i + j] & M);
                p[i + j] = (int) c;
                c >>>= 32;
            }
            p[i + len] = (int) c;
        }
        System.arraycopy(p, 0, zz, 0, p.length);
    }

    /** zz (len words) = x * y, x and y holding len / 2 words each. */
    public static void multiplyFull(int len, int[] x, int[] y, int[] zz) {
        mulInto(len >> 1, x, 0, y, zz);
    }

    /** zz (len words) = x * y of len / 2 words each; returns the top word of the product. */
    public static int mulRaw(int len, int[] x, int[] y, int[] zz) {
        mulInto(len >> 1, x, 0, y, zz);
        return zz[len - 1];
    }

    /** zz (len words) += x * y, x and y holding len / 2 words each; returns the carry. */
    public static int mulAddRaw(int len, int[] x, int[] y, int[] zz) {
        int[] p = new int[len];
        mulInto(len >> 1, x, 0, y, p);
        return addTo(len, p, zz);
    }

    public static int multiplyLimbs(int len, int[] x, int[] y, int[] zz) {
        return mulAddRaw(len, x, y, zz);
    }

    /** zz (len words) = x + 1: the increment Curve25519Field.squareMod asks for. */
    public static void squareLimbs(int len, int[] x, int[] zz) {
        increment(len, x, zz);
    }

    /** zz (len words) = twice the len words of x at xOff: the doubling the point arithmetic asks for. */
    public static void squareLimbsOffset(int len, int[] x, int xOff, int[] zz) {
        shiftUp(len, x, xOff, 1, 0, zz, 0);
    }

    /** z[zOff..] += w * x[xOff..]; returns the carry word. */
    public static int multiplyAddWords(int len, int w, int[] x, int xOff, int[] z, int zOff) {
        long c = 0;
        long wl = w & M;
        for (int i = 0; i < len; i++) {
            c += wl * (x[xOff + i] & M) + (z[zOff + i] & M);
            z[zOff + i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    /** z[zOff..] += a * x + b * y, for factors a and b below 2^31; returns the carry word. */
    public static int mulAccumulate(int len, int a, int[] x, int b, int[] y, int[] z, int zOff) {
        long c = 0;
        long al = a & M;
        long bl = b & M;
        for (int i = 0; i < len; i++) {
            c += al * (x[i] & M) + bl * (y[i] & M) + (z[zOff + i] & M);
            z[zOff + i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    // ---- shifts (a shift up by k bits multiplies by 2^k)

    private static int shiftUp(int len, int[] x, int xOff, int bits, int c, int[] z, int zOff) {
        for (int i = 0; i < len; i++) {
            int next = x[xOff + i];
            z[zOff + i] = (next << bits) | (c >>> (32 - bits));
            c = next;
        }
        return c >>> (32 - bits);
    }

    private static int shiftDown(int len, int[] x, int xOff, int bits, int c, int[] z, int zOff) {
        for (int i = len - 1; i >= 0; i--) {
            int next = x[xOff + i];
            z[zOff + i] = (next >>> bits) | (c << (32 - bits));
            c = next;
        }
        return c << (32 - bits);
    }

    /** z = x * 2 with the top bit of c shifted in; returns the bit shifted out. */
    public static int shiftUpBit(int len, int[] x, int c, int[] z) {
        return shiftUp(len, x, 0, 1, c, z, 0);
    }

    public static int shiftLeftAdd(int len, int[] x, int c, int[] z) {
        return shiftUpBit(len, x, c, z);
    }

    /** z = x + x, the offset sum of x with itself, with the top bit of c shifted in. */
    public static int addOffset(int len, int[] x, int c, int[] z) {
        return shiftUpBit(len, x, c, z);
    }

    public static int subSmall(int len, int[] x, int c, int[] z) {
        return shiftUpBit(len, x, c, z);
    }

    /** z[zOff..] = x[xOff..] * 2 with the top bit of c shifted in; returns the bit shifted out. */
    public static int multiplyByWord(int len, int[] x, int xOff, int c, int[] z, int zOff) {
        return shiftUp(len, x, xOff, 1, c, z, zOff);
    }

    /** z = z * 2^bits with the top bits of c shifted in; returns the bits shifted out. */
    public static int shiftUpBits(int len, int[] z, int bits, int c) {
        return shiftUp(len, z, 0, bits, c, z, 0);
    }

    public static int squareTimes(int len, int[] z, int bits, int c) {
        return shiftUpBits(len, z, bits, c);
    }

    public static int mulWordCarry(int len, int[] z, int bits, int c) {
        return shiftUpBits(len, z, bits, c);
    }

    /** z = x * 2^bits with the top bits of c shifted in; returns the bits shifted out. */
    public static int shiftUpBitsTo(int len, int[] x, int bits, int c, int[] z) {
        return shiftUp(len, x, 0, bits, c, z, 0);
    }

    public static int squareTimesInto(int len, int[] x, int bits, int c, int[] z) {
        return shiftUpBitsTo(len, x, bits, c, z);
    }

    public static int mulWordAddCarry(int len, int[] x, int bits, int c, int[] z) {
        return shiftUpBitsTo(len, x, bits, c, z);
    }

    /** z = x / 2 with the low bit of c shifted in at the top; returns the bit shifted out, at bit 31. */
    public static int shiftDownBit(int len, int[] x, int c, int[] z) {
        return shiftDown(len, x, 0, 1, c, z, 0);
    }

    public static int shiftRightInto(int len, int[] x, int c, int[] z) {
        return shiftDownBit(len, x, c, z);
    }

    public static int shiftDown(int len, int[] x, int c, int[] z) {
        return shiftDownBit(len, x, c, z);
    }

    public static int shiftDownCopy(int len, int[] x, int c, int[] z) {
        return shiftDownBit(len, x, c, z);
    }

    public static int shiftRightCopy(int len, int[] x, int c, int[] z) {
        return shiftDownBit(len, x, c, z);
    }

    /** z = z / 2 with the low bit of c shifted in at the top; returns the bit shifted out. */
    public static int shiftDownBit(int len, int[] z, int c) {
        return shiftDown(len, z, 0, 1, c, z, 0);
    }

    public static int shiftDownBitInPlace(int len, int[] z, int c) {
        return shiftDownBit(len, z, c);
    }

    public static int shiftRightWithCarry(int len, int[] z, int c) {
        return shiftDownBit(len, z, c);
    }

    public static int shiftDownHigh(int len, int[] z, int c) {
        return shiftDownBit(len, z, c);
    }

    public static int shiftDownCarry(int len, int[] z, int c) {
        return shiftDownBit(len, z, c);
    }

    public static int shiftRightInPlace(int len, int[] z, int c) {
        return shiftDownBit(len, z, c);
    }

    /** z = z / 2^bits with the low bits of c shifted in at the top; returns the bits shifted out. */
    public static int shiftDownBits(int len, int[] z, int bits, int c) {
        return shiftDown(len, z, 0, bits, c, z, 0);
    }

    /** z[zOff..] = x[xOff..] / 2^bits with the low bits of c shifted in; returns the bits shifted out. */
    public static int multiplyShifted(int len, int[] x, int xOff, int bits, int c, int[] z, int zOff) {
        return shiftDown(len, x, xOff, bits, c, z, zOff);
    }

    /** z = z / 2^32 with c as the new top word; returns the word shifted out. */
    public static int shiftDownWord(int len, int[] z, int c) {
        int out = z[0];
        System.arraycopy(z, 1, z, 0, len - 1);
        z[len - 1] = c;
        return out;
    }
}

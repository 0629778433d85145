/*
 * Implements arithmetic modulo the secp256r1 prime p = 2^256 − 2^224 + 2^192 + 2^96 − 1. Values
 * are held in eight 32-bit words stored least significant first, and double-width products use
 * 16-word arrays. Each operation runs a generic 256-bit helper and then corrects once. An overflow
 * past 2^256, or a result at or above p, is fixed by adding 2^256 − p and dropping the carry,
 * which equals subtracting p; a borrow is fixed by the reverse. Multiplication and squaring form
 * the full 512-bit product first and then fold it back with reduceProduct.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class Secp256r1Field {
    /**
     * Masks an int to its unsigned value in a long, so carries can be summed without sign errors.
     */
    private static final long WORD_MASK = 0xFFFFFFFFL;
    private static final int ALL_ONES = -1;
    private static final int ALL_ONES_INT = -1;
    /**
     * From the least significant word: three all-ones words, three zeros, 1, then all ones.
     */
    public static final int[] MODULUS = new int[]{-1, -1, -1, 0, 0, 0, 1, -1};
    /**
     * P refers to the same array object as MODULUS.
     */
    public static final int[] P = MODULUS;

    public static final int[] EMPTY = new int[0];

    /**
     * Computes x / 2 mod p into z.
     */
    public static void halve(int[] x, int[] z) {
        if ((x[0] & 1) == 0) {
            BigIntMath.shiftDownBit(8, x, 0, z);
        } else {
            // Use the modulus to move all integers to the even range before shifting right
            BigIntMath.shiftDownBitInPlace(8, z, FieldArith.add(x, MODULUS, z));
        }
    }

    /**
     * Writes x + 1 mod p into z.
     */
    public static void reduce(int[] x, int[] z) {
        // Every value at or above p has an all-ones top word, as p does, so the cheap z[7] test
        // guards the full comparison.
        if (BigIntMath.increment(8, x, z) != 0
                || (z[7] == ALL_ONES && FieldArith.isGreaterOrEqual(z, MODULUS))) {
            addReducedOffset(z);
        }
    }

    public static void addOne(int[] x, int[] z) {
        reduce(x, z);
    }

    /**
     * Adds 2^256 − p = 2^224 − 2^192 − 2^96 + 1 to z modulo 2^256, as +1 at word 0, −1 at word 3,
     * −1 at word 6 and +1 at word 7. For a value between p and 2^256 + p this leaves z − p.
     */
    private static void addReducedOffset(int[] z) {
        long carry = 1 & WORD_MASK;

        carry += z[0] & WORD_MASK;
        z[0] = (int) carry;

        carry >>= 32;
        // With no carry out of word 0, words 1 and 2 would stay unchanged, so they are skipped;
        // the same holds for words 4 and 5 below.
        if (carry != 0) {
            carry += z[1] & WORD_MASK;
            z[1] = (int) carry;
            carry >>= 32;

            carry += z[2] & WORD_MASK;
            z[2] = (int) carry;
            carry >>= 32;
        }

        carry -= 1 & WORD_MASK;
        carry += z[3] & WORD_MASK;
        z[3] = (int) carry;

        carry >>= 32;
        if (carry != 0) {
            carry += z[4] & WORD_MASK;
            z[4] = (int) carry;
            carry >>= 32;

            carry += z[5] & WORD_MASK;
            z[5] = (int) carry;
            carry >>= 32;
        }

        carry -= 1 & WORD_MASK;
        carry += z[6] & WORD_MASK;
        z[6] = (int) carry;

        // The carry out of word 7 is dropped, which removes the 2^256 term.
        carry >>= 32;
        carry += 1 & WORD_MASK;
        carry += z[7] & WORD_MASK;
        z[7] = (int) carry;
    }

    /**
     * Writes 2x mod p into z by shifting left one bit.
     */
    public static void addReduced(int[] x, int[] z) {
        if (BigIntMath.shiftUpBit(8, x, 0, z) != 0
                || (z[7] == ALL_ONES && FieldArith.isGreaterOrEqual(z, MODULUS))) {
            addReducedOffset(z);
        }
    }

    public static void addWideReduced(int[] x, int[] y,
                                      int[] zz) {
        if (FieldArith.multiplyAddTo(x, y, zz) != 0
                || ((zz[15] & ~0) == ALL_ONES_INT
                && BigIntMath.isGreaterOrEqual(16, zz, EMPTY))) {
            BigIntMath.subtractFrom(16, EMPTY, zz);
        }
    }

    public static void negate(int[] x, int[] z) {
        // Zero must map to zero, because p − 0 would give p, which is not a reduced value.
        if (FieldArith.isZero(x)) {
            FieldArith.clear(z);
        } else {
            FieldArith.subtract(MODULUS, x, z);
        }
    }

    public static void subtractWide(int[] xx, int[] yy, int[] zz) {
        if (BigIntMath.subtract(16, xx, yy, zz) != 0) {
            BigIntMath.addTo(16, EMPTY, zz);
        }
    }

    /**
     * Subtracts 2^256 − p from z modulo 2^256, which in effect adds p: −1 at word 0, +1 at word 3,
     * +1 at word 6 and −1 at word 7.
     */
    private static void subtractReducedOffset(int[] z) {

        long carry = -1;
        carry += z[0] & WORD_MASK;
        z[0] = (int) carry;

        carry >>= 32;
        if (carry != 0) {
            carry += z[1] & WORD_MASK;
            z[1] = (int) carry;
            carry >>= 32;

            carry += z[2] & WORD_MASK;
            z[2] = (int) carry;
            carry >>= 32;
        }

        carry += 1 & WORD_MASK;
        carry += z[3] & WORD_MASK;
        z[3] = (int) carry;

        carry >>= 32;
        if (carry != 0) {
            carry += z[4] & WORD_MASK;
            z[4] = (int) carry;
            carry >>= 32;

            carry += z[5] & WORD_MASK;
            z[5] = (int) carry;
            carry >>= 32;
        }

        carry += 1 & WORD_MASK;
        carry += z[6] & WORD_MASK;
        z[6] = (int) carry;

        carry >>= 32;
        carry += -1 & WORD_MASK;
        carry += z[7] & WORD_MASK;
        z[7] = (int) carry;
    }

    public static void subtract(int[] x, int[] y,
                                int[] z) {
        // A borrow means z holds x − y + 2^256; taking away 2^256 − p leaves x − y + p.
        if (FieldArith.subtract(x, y, z) != 0) {
            subtractReducedOffset(z);
        }
    }

    /**
     * Only one subtraction of p is done, so values below 2p come out fully reduced.
     */
    public static int[] fromBigInteger(BigInteger value) {
        int[] z = FieldArith.fromBigInteger(value);
        if (z[7] == ALL_ONES && FieldArith.isGreaterOrEqual(z, MODULUS)) {
            FieldArith.subtractFrom(MODULUS, z);
        }
        return z;
    }

    /**
     * Adds i · 2^256 mod p to z, reading i as unsigned and relying on 2^256 being congruent to
     * 2^256 − p. It uses the same word pattern as addReducedOffset, scaled by i. Any remaining
     * carry, or a result at or above p, gets one more subtraction of p. With i = 0 only that final
     * check runs.
     */
    public static void addSmall(int i, int[] z) {

        long carry;
        if (i != 0) {

            final long addend = i & WORD_MASK;

            carry = 0;
            carry += z[0] & WORD_MASK;
            carry += addend;
            z[0] = (int) carry;
            carry >>= 32;

            if (carry != 0) {
                carry += z[1] & WORD_MASK;
                z[1] = (int) carry;
                carry >>= 32;

                carry += z[2] & WORD_MASK;
                z[2] = (int) carry;
                carry >>= 32;
            }

            carry -= addend;
            carry += z[3] & WORD_MASK;
            z[3] = (int) carry;

            carry >>= 32;
            if (carry != 0) {
                carry += z[4] & WORD_MASK;
                z[4] = (int) carry;
                carry >>= 32;

                carry += z[5] & WORD_MASK;
                z[5] = (int) carry;
                carry >>= 32;
            }

            carry -= addend;
            carry += z[6] & WORD_MASK;
            z[6] = (int) carry;

            carry >>= 32;
            carry += addend;
            carry += z[7] & WORD_MASK;
            z[7] = (int) carry;

            carry >>= 32;
        } else {
            carry = 0;
        }

        if (carry != 0 || (z[7] == ALL_ONES && FieldArith.isGreaterOrEqual(z, MODULUS))) {
            addReducedOffset(z);
        }
    }

    public static void add(int[] x, int[] y, int[] z) {
        if (FieldArith.add(x, y, z) != 0
                || (z[7] == ALL_ONES && FieldArith.isGreaterOrEqual(z, MODULUS))) {
            addReducedOffset(z);
        }
    }

    public static void addWide(int[] xx, int[] yy, int[] zz) {
        if (BigIntMath.add(16, xx, yy, zz) != 0
                || ((zz[15] & ~0) == ALL_ONES_INT
                && BigIntMath.isGreaterOrEqual(16, zz, EMPTY))) {
            BigIntMath.subtractFrom(16, EMPTY, zz);
        }
    }

    /**
     * Reduces the 512-bit xx into z. Each high word c_j stands for c_j · 2^(256+32j) and is
     * rewritten through 2^256 ≡ 2^224 − 2^192 − 2^96 + 1 mod p. As a result, every output word
     * becomes a signed sum of one low word of xx and several high words.
     */
    public static void reduceProduct(int[] xx, int[] z) {

        final long u = WORD_MASK;
        final long c0 = xx[8] & u;
        final long c1 = xx[9] & u;
        final long c2 = xx[10] & u;
        final long c3 = xx[11] & u;
        final long c4 = xx[12] & u;
        final long c5 = xx[13] & u;
        final long c6 = xx[14] & u;
        final long c7 = xx[15] & u;

        long t0, t1, t2, t3, t4, t5, t6, t7;
        // The 6 taken from c0 here and again at word 7 amounts to subtracting 6 · (2^256 − p)
        // across words 0, 3, 6 and 7; the t7 + 6 passed to addSmall adds it back.
        t0 = c0 - 6 + c1;
        t1 = c1 + c2;
        t2 = c2 + c3 - c7;
        t3 = c3 + c4;
        t4 = c4 + c5;
        t5 = c5 + c6;
        t6 = c6 + c7;
        t7 = 0;

        t7 += xx[0] & u;
        t7 += t0;
        t7 -= t3;
        t7 -= t5;
        z[0] = (int) t7;
        // The shift is arithmetic, so a negative running sum carries into the next word as a
        // borrow.
        t7 >>= 32;

        t7 += xx[1] & u;
        t7 += t1;
        t7 -= t4;
        t7 -= t6;
        z[1] = (int) t7;
        t7 >>= 32;

        t7 += xx[2] & u;
        t7 += t2;
        t7 -= t5;
        z[2] = (int) t7;
        t7 >>= 32;

        t7 += xx[3] & u;
        t7 += t3 << 1;
        t7 += c5;
        t7 -= c7;
        t7 -= t0;
        z[3] = (int) t7;
        t7 >>= 32;

        t7 += xx[4] & u;
        t7 += t4 << 1;
        t7 += c6;
        t7 -= t1;
        z[4] = (int) t7;
        t7 >>= 32;

        t7 += xx[5] & u;
        t7 += t5 << 1;
        t7 -= t2;
        z[5] = (int) t7;
        t7 >>= 32;

        t7 += xx[6] & u;
        t7 += t6 << 1;
        t7 += t5;
        t7 -= t0;
        z[6] = (int) t7;
        t7 >>= 32;

        t7 += c0 - 6L;
        t7 += xx[7] & u;
        t7 += c7 << 1;
        t7 -= t2;
        t7 -= t4;
        z[7] = (int) t7;
        t7 >>= 32;

        // What remains in t7 is the count of 2^256 beyond word 7, which addSmall folds in.
        addSmall((int) (t7 + 6), z);
    }


    public static void multiply(int[] x, int[] y, int[] z) {
        // Each call allocates its own 16-word buffer, so calls share no scratch state.
        int[] tt = FieldArith.createWide();
        FieldArith.multiply(x, y, tt);
        reduceProduct(tt, z);
    }

    public static void square(int[] x, int[] z) {
        int[] tt = FieldArith.createWide();
        FieldArith.square(x, tt);
        reduceProduct(tt, z);
    }

    /**
     * Squares x n times, giving x^(2^n); for example, n = 3 gives x^8. The first squaring is
     * unconditional, so n ≤ 1 still squares once.
     */
    public static void squareN(int[] x, int n,
                               int[] z) {
        int[] tt = FieldArith.createWide();
        FieldArith.square(x, tt);
        reduceProduct(tt, z);
        while (--n > 0) {
            FieldArith.square(z, tt);
            reduceProduct(tt, z);
        }
    }
}

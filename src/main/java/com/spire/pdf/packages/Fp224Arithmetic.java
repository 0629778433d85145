package com.spire.pdf.packages;

import java.math.BigInteger;

// Modular arithmetic on field elements of seven 32-bit limbs.
public class Fp224Arithmetic
{
    private static final int MINUS_ONE = -1;
    private static final int INVALID_INDEX = -1;
    private static final long WORD_MASK = 0xFFFFFFFFL;

    /** Modulus limbs, least significant first. */
    public static final int[] ZERO_WORDS = {};

    /** Double-width modulus limbs, least significant first. */
    public static final int[] ONE_WORDS = {};

    /** Correction applied after a double-width overflow. */
    private static final int[] P_WORDS = {};

    public static void add(int[] a, int[] b, int[] out)
    {
        if (BigWordUtil.addWords(a, b, out) != 0
            || ((out[6] == MINUS_ONE) && BigWordUtil.wordsEqual(out, ZERO_WORDS)))
        {
            correctOverflow(out);
        }
    }

    /** Squares a field element in a. */
    public static void square(int[] a, int[] out)
    {
        int[] wideWords = BigWordUtil.createWords();
        BigWordUtil.squareWords(a, wideWords);
        reduceWide(wideWords, out);
    }

    /** Squares a, then squares the result again until it has been squared times times. */
    public static void squareRepeated(int[] a, int times, int[] out)
    {
        int[] wideWords = BigWordUtil.createWords();
        BigWordUtil.squareWords(a, wideWords);
        reduceWide(wideWords, out);

        while (--times > 0)
        {
            BigWordUtil.squareWords(out, wideWords);
            reduceWide(wideWords, out);
        }
    }

    /** Adds 2^96 - 1 to a in place; used once the value has reached the modulus. */
    private static void correctOverflow(int[] a)
    {
        long carry;
        // -1 at limb 0, +1 at limb 3.
        carry = (a[0] & WORD_MASK) - 1L;
        a[0] = (int)carry;
        carry >>= 32;
        if (carry != 0)
        {
            carry += a[1] & WORD_MASK;
            a[1] = (int)carry;
            carry >>= 32;
            carry += a[2] & WORD_MASK;
            a[2] = (int)carry;
            carry >>= 32;
        }
        carry += (a[3] & WORD_MASK) + 1L;
        a[3] = (int)carry;
        carry >>= 32;
        if (carry != 0)
        {
            BigIntMath.propagateCarry(7, a, 4);
        }
    }

    /** Divides an element in a by 2 modulo p. */
    public static void halve(int[] a, int[] out)
    {
        if ((a[0] & 1) == 0)
        {
            BigIntMath.shiftRightInto(7, a, 0, out);
        }
        else
        {
            // Value is odd; add p and shift the carry back in.
            int carry = BigWordUtil.addWords(a, ZERO_WORDS, out);
            BigIntMath.shiftRightWithCarry(7, out, carry);
        }
    }

    /** Applies incrementCopy to a and reduces the result into out. */
    public static void reduce(int[] a, int[] out)
    {
        if ((BigIntMath.incrementCopy(7, a, out) != 0) || ((out[6] == MINUS_ONE) && BigWordUtil.wordsEqual(out, ZERO_WORDS)))
        {
            correctOverflow(out);
        }
    }

    /** Converts x to limbs, reduced below the modulus. */
    public static int[] fromBigInteger(BigInteger x)
    {
        int[] z = BigWordUtil.bigIntegerToWords(x);

        if ((z[6] == MINUS_ONE) && BigWordUtil.wordsEqual(z, ZERO_WORDS))
        {
            BigWordUtil.subtractP(ZERO_WORDS, z);
        }

        return z;
    }

    /** Negates a value and stores the result in out. */
    public static void negate(int[] a, int[] out)
    {
        if (BigWordUtil.isZero(a))
        {
            BigWordUtil.setZero(out);
        }
        else
        {
            BigWordUtil.subtractWords(ZERO_WORDS, a, out);
        }
    }

    /** Multiplies a field element through the full-width multiplier. */
    public static void multiplyReduce(int[] a, int[] b, int[] out)
    {
        int[] wideWords = BigWordUtil.createWords();
        BigWordUtil.multiplyFull(a, b, wideWords);
        reduceWide(wideWords, out);
    }

    /** Subtracts b from a and stores the result in out. */
    public static void subtract(int[] a, int[] b, int[] out)
    {
        if (BigWordUtil.subtractWords(a, b, out) != 0)
        {
            correctUnderflow(out);
        }
    }

    /** Applies subtractInto to a and reduces the result into out. */
    public static void subtractMod(int[] a, int[] out)
    {
        if (BigIntMath.subtractInto(7, a, 0, out) != 0
            || ((out[6] == MINUS_ONE) && BigWordUtil.wordsEqual(out, ZERO_WORDS)))
        {
            correctOverflow(out);
        }
    }

    /** Adds a * (2^96 - 1) to out and reduces modulo p. */
    public static void subtractWord(int a, int[] out)
    {
        long carry = 0L;
        if (a != 0)
        {
            long xj = a & WORD_MASK;

            carry += (out[0] & WORD_MASK) - xj;
            out[0] = (int)carry;
            carry >>= 32;
            if (carry != 0)
            {
                carry += out[1] & WORD_MASK;
                out[1] = (int)carry;
                carry >>= 32;
                carry += out[2] & WORD_MASK;
                out[2] = (int)carry;
                carry >>= 32;
            }
            carry += xj + (out[3] & WORD_MASK);
            out[3] = (int)carry;
            carry >>= 32;
        }
        if (carry != 0 && BigIntMath.propagateCarry(7, out, 4) != 0 ||
            ((out[6] == MINUS_ONE) && BigWordUtil.wordsEqual(out, ZERO_WORDS)))
        {
            correctOverflow(out);
        }
    }

    /** Subtracts 2^96 - 1 from a in place; used after a borrow. */
    private static void correctUnderflow(int[] a)
    {
        long carry;
        // +1 at limb 0, -1 at limb 3.
        carry = (a[0] & WORD_MASK) - 0L + (long)1;
        a[0] = (int)carry;
        carry >>= 32;
        if (carry != 0)
        {
            carry += a[1] & WORD_MASK;
            a[1] = (int)carry;
            carry >>= 32;
            carry += a[2] & WORD_MASK;
            a[2] = (int)carry;
            carry >>= 32;
        }
        carry += (a[3] & WORD_MASK) - 1L;
        a[3] = (int)carry;
        carry >>= 32;
        if (carry != 0)
        {
            BigIntMath.propagateBorrow(7, a, 4);
        }
    }

    /** Reduces the double-width value z modulo p into zInv. */
    public static void reduceWide(int[] z, int[] zInv)
    {
        long z10 = z[10] & WORD_MASK;
        long z11 = z[11] & WORD_MASK;
        long z12 = z[12] & WORD_MASK;
        long z13 = z[13] & WORD_MASK;

        long t0 = (z[7] & WORD_MASK) + z11 - 1L;
        long t1 = (z[8] & WORD_MASK) + z12;
        long t2 = (z[9] & WORD_MASK) + z13;

        long carry = 0L + ((z[0] & WORD_MASK) - t0);
        long low0 = carry & WORD_MASK;
        carry = (carry >> 32) + ((z[1] & WORD_MASK) - t1);
        zInv[1] = (int)carry;
        carry = (carry >> 32) + ((z[2] & WORD_MASK) - t2);
        zInv[2] = (int)carry;
        carry = t0 + (z[3] & WORD_MASK) - z10 + (carry >> 32);
        long low3 = carry & WORD_MASK;
        carry = t1 + (z[4] & WORD_MASK) - z11 + (carry >> 32);
        zInv[4] = (int)carry;
        carry = (carry >> 32) + ((z[5] & WORD_MASK) + t2 - z12);
        zInv[5] = (int)carry;
        carry = z10 + (z[6] & WORD_MASK) - z13 + (carry >> 32);
        zInv[6] = (int)carry;
        carry = 1L + (carry >> 32);

        // Fold the remaining carry in at limbs 0 and 3.
        long high3 = low3 + carry;
        long low = low0 - carry;
        zInv[0] = (int)low;
        low >>= 32;
        if (low != 0L)
        {
            low += zInv[1] & WORD_MASK;
            zInv[1] = (int)low;
            low >>= 32;
            low += zInv[2] & WORD_MASK;
            zInv[2] = (int)low;
            high3 += low >> 32;
        }
        zInv[3] = (int)high3;

        if ((high3 >> 32 != 0L && BigIntMath.propagateCarry(7, zInv, 4) != 0) ||
            ((zInv[6] == MINUS_ONE) && BigWordUtil.wordsEqual(zInv, ZERO_WORDS)))
        {
            correctOverflow(zInv);
        }
    }

    /** Adds wide operands modulo p in place. */
    public static void addWide(int[] a, int[] b, int[] out)
    {
        if (BigIntMath.addWordsWide(14, a, b, out) != 0
            && BigIntMath.subtractModulusCheck(P_WORDS.length, P_WORDS, out) != 0)
        {
            BigIntMath.propagateBorrow(14, out, P_WORDS.length);
        }
    }

    /** Combines a and b into the double-width out and reduces the result. */
    public static void multiply(int[] a, int[] b, int[] out)
    {
        if ((BigWordUtil.multiplyWords(a, b, out) != 0 || ((out[13] == MINUS_ONE) && BigIntMath.geWords(14, out, ONE_WORDS)))
            && BigIntMath.subtractModulus(P_WORDS.length, P_WORDS, out) != 0)
        {
            BigIntMath.propagateCarry(14, out, P_WORDS.length);
        }
    }

    /** Subtracts wide operands modulo p in place. */
    public static void subtractWide(int[] a, int[] b, int[] out)
    {
        if ((BigIntMath.subtractWordsWide(14, a, b, out) != 0
            || ((out[13] == MINUS_ONE) && BigIntMath.geWords(14, out, ONE_WORDS)))
            && BigIntMath.subtractModulus(P_WORDS.length, P_WORDS, out) != 0)
        {
            BigIntMath.propagateCarry(14, out, P_WORDS.length);
        }
    }
}

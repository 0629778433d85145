/*
 * Static arithmetic on values stored as seven 32-bit words, least significant first, against the
 * fixed MODULUS. Multiplication and squaring form a 14-word product in a fresh scratch array and
 * pass it to reduce, which folds it back to seven words. Most of the seven-word operations finish
 * with the same check: a carry out of the top word, or a result at or above MODULUS, triggers one
 * small correction. The methods keep no state, and callers own every array passed in, including
 * the output z.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class ModularFieldOps
{
    private static final int ICE_MAGIC_MODULUS_LOW = 6803;
    private static final int ICE_MAGIC_MODULUS_MIDDLE1 = -1;
    private static final int ICE_MAGIC_MODULUS_MIDDLE2 = -1;
    public static final int[] MODULUS;
    public static final int[] ZERO;
    private static final int[] EXT_REDUCTION;

    public ModularFieldOps()
    {
    }

    /**
     * An even x is shifted right by one bit. An odd x first has MODULUS added, which makes the sum
     * even because MODULUS's low word is odd, and the carry from that addition is shifted into the
     * top bit so no bit is lost.
     */
    public static void halve(int[] x, int[] z)
    {
        if ((x[0] & 1) == 0)
        {
            BigIntMath.shiftDownBit(7, x, 0, z);
        }
        else
        {
            BigIntMath.shiftDownBitInPlace(7, z, BigWordUtil.add(x, MODULUS, z));
        }

    }

    /**
     * Adds one to x into z. Testing whether z[6] is all ones is a cheap filter, because MODULUS's
     * top word is all ones: any z with a smaller top word is already below MODULUS, so the full
     * comparison is skipped.
     */
    public static void normalize(int[] x, int[] z)
    {
        if (BigIntMath.increment(7, x, z) != 0 || z[6] == -1 && BigWordUtil.greaterOrEqual(z, MODULUS))
        {
            BigIntMath.addSmallTo(7, 6803, z);
        }

    }

    /**
     * Doubles x by shifting it left one bit with a zero carry-in, then applies the same overflow
     * check as normalize.
     */
    public static void normalizeCarry(int[] x, int[] z)
    {
        if (BigIntMath.shiftUpBit(7, x, 0, z) != 0 || z[6] == -1 && BigWordUtil.greaterOrEqual(z, MODULUS))
        {
            BigIntMath.addSmallTo(7, 6803, z);
        }

    }

    public static void multiplyMod(int[] x, int[] y, int[] z)
    {
        if ((BigWordUtil.multiplyAddTo(x, y, z) != 0 || z[13] == -1 && BigIntMath.greaterOrEqual(14, z, ZERO)) && BigIntMath.addTo(EXT_REDUCTION.length, EXT_REDUCTION, z) != 0)
        {
            BigIntMath.incrementAt(14, z, EXT_REDUCTION.length);
        }

    }

    /**
     * Zero is handled separately so that its negation is zero rather than MODULUS itself, which
     * keeps results below MODULUS.
     */
    public static void negate(int[] x, int[] z)
    {
        if (BigWordUtil.isZero(x))
        {
            BigWordUtil.zero(z);
        }
        else
        {
            BigWordUtil.subtract(MODULUS, x, z);
        }

    }

    public static void addMod(int[] x, int[] y, int[] z)
    {
        if (BigIntMath.subtract(14, x, y, z) != 0)
        {
            if (BigIntMath.subtractFrom(EXT_REDUCTION.length, EXT_REDUCTION, z) != 0)
            {
                BigIntMath.decrementAt(14, z, EXT_REDUCTION.length);
            }
        }

    }

    /**
     * A borrow means x was smaller than y, and the wrapped result is then adjusted by subtracting
     * the small constant.
     */
    public static void subtract(int[] x, int[] y, int[] z)
    {
        if (BigWordUtil.subtract(x, y, z) != 0)
        {
            BigIntMath.subtractSmallFrom(7, 6803, z);
        }

    }

    /**
     * Applies at most one correction, which covers a converted value lying between MODULUS and the
     * largest seven-word number.
     */
    public static int[] fromBigInteger(BigInteger value)
    {
        int[] words = BigWordUtil.fromBigInteger(value);
        if (words[6] == -1 && BigWordUtil.greaterOrEqual(words, MODULUS))
        {
            BigIntMath.addSmallTo(7, 6803, words);
        }

        return words;
    }

    public static void multiplySmall(int x, int[] z)
    {
        if ((x == 0 || BigWordUtil.multiplyWordAdd(6803, x, z, 0) == 0) && (z[6] != -1 || !BigWordUtil.greaterOrEqual(z, MODULUS)))
        {
            return;
        }

        BigIntMath.addSmallTo(7, 6803, z);
    }

    public static void add(int[] x, int[] y, int[] z)
    {
        if (BigWordUtil.add(x, y, z) != 0 || z[6] == -1 && BigWordUtil.greaterOrEqual(z, MODULUS))
        {
            BigIntMath.addSmallTo(7, 6803, z);
        }

    }

    public static void subtractMod(int[] x, int[] y, int[] z)
    {
        if ((BigIntMath.add(14, x, y, z) != 0 || z[13] == -1 && BigIntMath.greaterOrEqual(14, z, ZERO)) && BigIntMath.addTo(EXT_REDUCTION.length, EXT_REDUCTION, z) != 0)
        {
            BigIntMath.incrementAt(14, z, EXT_REDUCTION.length);
        }

    }

    /**
     * Takes a 14-word input. The upper seven words are multiplied by the small constant and added
     * onto the lower seven. The carry word from that step is multiplied and folded in the same
     * way, and then the usual final check runs once.
     */
    public static void reduce(int[] xx, int[] z)
    {
        if (BigWordUtil.multiplyDoubleWordAdd(6803, BigWordUtil.multiplyWordsAdd(6803, xx, 7, xx, 0, z, 0), z, 0) != 0 || z[6] == -1 && BigWordUtil.greaterOrEqual(z, MODULUS))
        {
            BigIntMath.addSmallTo(7, 6803, z);
        }

    }

    /**
     * Allocates its own 14-word scratch array on each call, so separate calls never share a
     * buffer.
     */
    public static void multiply(int[] x, int[] y, int[] z)
    {
        int[] wide = BigWordUtil.createWide();
        BigWordUtil.multiply(x, y, wide);
        reduce(wide, z);
    }

    public static void square(int[] x, int[] z)
    {
        int[] wide = BigWordUtil.createWide();
        BigWordUtil.square(x, wide);
        reduce(wide, z);
    }

    /**
     * count is the number of squarings, each reduced before the next; for example, count 3 squares
     * three times. Any count below 2 still squares once, because the first squaring happens before
     * the loop.
     */
    public static void squareRepeated(int[] x, int count, int[] z)
    {
        int[] wide = BigWordUtil.createWide();
        BigWordUtil.square(x, wide);
        reduce(wide, z);

        while(--count > 0)
        {
            BigWordUtil.square(z, wide);
            reduce(wide, z);
        }

    }

    static
    {
        MODULUS = new int[]{-6803, -2, -1, -1, -1, -1, -1};
        ZERO = new int[0];
        EXT_REDUCTION = new int[0];
    }
}
